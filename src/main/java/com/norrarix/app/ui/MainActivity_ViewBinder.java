/*
 * Lets ButterKnife bind MainActivity's views by returning a MainActivity_ViewBinding, whose
 * Unbinder later releases them.
 */
package com.norrarix.app.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MainActivity_ViewBinder implements ViewBinder<MainActivity> {
  @Override public Unbinder bind(Finder finder, MainActivity target, Object source) {
    return new MainActivity_ViewBinding<>(target, finder, source);
  }
}
