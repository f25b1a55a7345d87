/*
 * Builds the view binding for a SelectPlatformActivity. The returned Unbinder later releases the
 * bound views and click listeners.
 */
package com.norrarix.app.ui.settings;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SelectPlatformActivity_ViewBinder implements ViewBinder<SelectPlatformActivity> {
  @Override
  public Unbinder bind(Finder finder, SelectPlatformActivity target, Object source) {
    return new SelectPlatformActivity_ViewBinding<>(target, finder, source);
  }
}
