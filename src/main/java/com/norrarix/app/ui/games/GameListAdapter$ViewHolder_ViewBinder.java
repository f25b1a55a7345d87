/*
 * Gives ButterKnife a binding for GameListAdapter.ViewHolder by creating
 * GameListAdapter$ViewHolder_ViewBinding over the given finder and source.
 */
package com.norrarix.app.ui.games;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GameListAdapter$ViewHolder_ViewBinder implements ViewBinder<GameListAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, GameListAdapter.ViewHolder target, Object source) {
    return new GameListAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
