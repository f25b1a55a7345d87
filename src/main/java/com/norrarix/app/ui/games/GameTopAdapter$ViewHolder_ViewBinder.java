/*
 * Hands ButterKnife a factory for one top-game view holder: bind creates the binding object that
 * fills the holder's view fields and later clears them.
 */
package com.norrarix.app.ui.games;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GameTopAdapter$ViewHolder_ViewBinder implements ViewBinder<GameTopAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, GameTopAdapter.ViewHolder target, Object source) {
    return new GameTopAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
