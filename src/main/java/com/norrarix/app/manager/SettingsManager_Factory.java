/*
 * Dagger factory that builds a SettingsManager from a Context provider and an AnalyticsManager
 * provider; create wraps the two providers, and each get call asks both and constructs a new
 * SettingsManager.
 */
package com.norrarix.app.manager;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsManager_Factory implements Factory<SettingsManager> {
  private final Provider<Context> contextProvider;

  private final Provider<AnalyticsManager> analyticsProvider;

  public SettingsManager_Factory(
      Provider<Context> contextProvider, Provider<AnalyticsManager> analyticsProvider) {
    // These asserts reject null providers only when Java assertions are enabled.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public SettingsManager get() {
    return new SettingsManager(contextProvider.get(), analyticsProvider.get());
  }

  public static Factory<SettingsManager> create(
      Provider<Context> contextProvider, Provider<AnalyticsManager> analyticsProvider) {
    return new SettingsManager_Factory(contextProvider, analyticsProvider);
  }
}
