/*
 * Creates the SettingsFragment view binding for the given target and source. Its Unbinder releases
 * the bound views and listeners.
 */
package com.norrarix.app.ui.settings;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SettingsFragment_ViewBinder implements ViewBinder<SettingsFragment> {
  @Override
  public Unbinder bind(Finder finder, SettingsFragment target, Object source) {
    return new SettingsFragment_ViewBinding<>(target, finder, source);
  }
}
