/*
 * Gives ButterKnife a binding for GameListFragment by creating GameListFragment_ViewBinding over
 * the given finder and source.
 */
package com.norrarix.app.ui.games;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GameListFragment_ViewBinder implements ViewBinder<GameListFragment> {
  @Override
  public Unbinder bind(Finder finder, GameListFragment target, Object source) {
    return new GameListFragment_ViewBinding<>(target, finder, source);
  }
}
