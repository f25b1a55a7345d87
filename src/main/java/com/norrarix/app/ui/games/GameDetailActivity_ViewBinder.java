/*
 * Butter Knife binder that creates a GameDetailActivity_ViewBinding for a given activity and view
 * source.
 */
package com.norrarix.app.ui.games;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class GameDetailActivity_ViewBinder implements ViewBinder<GameDetailActivity> {
  /**
   * The returned Unbinder is the binding itself, and its unbind() clears what the constructor set.
   */
  @Override public Unbinder bind(Finder finder, GameDetailActivity target, Object source) {
    return new GameDetailActivity_ViewBinding<>(target, finder, source);
  }
}
