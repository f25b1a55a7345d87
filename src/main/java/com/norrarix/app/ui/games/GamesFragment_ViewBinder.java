/*
 * Gives ButterKnife the binder for the games fragment: bind creates a GamesFragment_ViewBinding
 * for the target and source, which later handles unbinding.
 */
package com.norrarix.app.ui.games;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GamesFragment_ViewBinder implements ViewBinder<GamesFragment> {
  @Override
  public Unbinder bind(Finder finder, GamesFragment target, Object source) {
    return new GamesFragment_ViewBinding<>(target, finder, source);
  }
}
