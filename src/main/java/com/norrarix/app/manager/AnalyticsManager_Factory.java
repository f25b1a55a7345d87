package com.norrarix.app.manager;

import dagger.internal.Factory;

/**
 * AnalyticsManager needs nothing, so one stateless factory instance serves everywhere. Each get()
 * builds a new AnalyticsManager; the component's scoping keeps a single one.
 */
public enum AnalyticsManager_Factory implements Factory<AnalyticsManager> {
  INSTANCE;

  @Override
  public AnalyticsManager get() {
    return new AnalyticsManager();
  }

  public static Factory<AnalyticsManager> create() {
    return INSTANCE;
  }
}
