/*
 * Gives ButterKnife a binding for GameMediaActivity by creating GameMediaActivity_ViewBinding over
 * the given finder and source.
 */
package com.norrarix.app.ui.games;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GameMediaActivity_ViewBinder implements ViewBinder<GameMediaActivity> {
  @Override
  public Unbinder bind(Finder finder, GameMediaActivity target, Object source) {
    return new GameMediaActivity_ViewBinding<>(target, finder, source);
  }
}
