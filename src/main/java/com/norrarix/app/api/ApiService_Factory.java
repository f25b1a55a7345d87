/*
 * Builds an ApiService from a Context and a SettingsManager, reading both providers on each get().
 * The component wraps this factory in DoubleCheck, so within one graph get() runs once.
 */
package com.norrarix.app.api;

import android.content.Context;

import com.norrarix.app.manager.SettingsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() builds a new ApiService from the two providers. This class keeps no instance of its
 * own.
 */
public final class ApiService_Factory implements Factory<ApiService> {
  private final Provider<Context> contextProvider;

  private final Provider<SettingsManager> settingsManagerProvider;

  public ApiService_Factory(
      Provider<Context> contextProvider, Provider<SettingsManager> settingsManagerProvider) {
    // Asserts only fire with assertions enabled; otherwise a null provider fails at the first
    // get().
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert settingsManagerProvider != null;
    this.settingsManagerProvider = settingsManagerProvider;
  }

  @Override
  public ApiService get() {
    return new ApiService(contextProvider.get(), settingsManagerProvider.get());
  }

  public static Factory<ApiService> create(
      Provider<Context> contextProvider, Provider<SettingsManager> settingsManagerProvider) {
    return new ApiService_Factory(contextProvider, settingsManagerProvider);
  }
}
