package com.norrarix.app.manager;

import dagger.internal.Factory;

/**
 * DataManager needs nothing, so one stateless factory instance serves everywhere. Each get()
 * builds a new DataManager; the component's scoping keeps a single one.
 */
public enum DataManager_Factory implements Factory<DataManager> {
  INSTANCE;

  @Override
  public DataManager get() {
    return new DataManager();
  }

  public static Factory<DataManager> create() {
    return INSTANCE;
  }
}
