/*
 * Fills the three injected fields of a BaseController from providers held since construction.
 * injectMembers sets all three in one call, each from its provider's current get result, while the
 * static inject methods set a single field from a provider passed in, with no null check on the
 * instance.
 */
package com.norrarix.app.model;

import com.norrarix.app.api.ApiService;
import com.norrarix.app.manager.DataManager;
import com.norrarix.app.manager.SettingsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseController_MembersInjector implements MembersInjector<BaseController> {
  private final Provider<ApiService> mApiServiceProvider;

  private final Provider<DataManager> mDataManagerProvider;

  private final Provider<SettingsManager> mSettingsManagerProvider;

  public BaseController_MembersInjector(
      Provider<ApiService> mApiServiceProvider,
      Provider<DataManager> mDataManagerProvider,
      Provider<SettingsManager> mSettingsManagerProvider) {
    // These asserts catch a null provider only when Java assertions are enabled; otherwise the
    // null surfaces later, when injection calls get.
    assert mApiServiceProvider != null;
    this.mApiServiceProvider = mApiServiceProvider;
    assert mDataManagerProvider != null;
    this.mDataManagerProvider = mDataManagerProvider;
    assert mSettingsManagerProvider != null;
    this.mSettingsManagerProvider = mSettingsManagerProvider;
  }

  public static MembersInjector<BaseController> create(
      Provider<ApiService> mApiServiceProvider,
      Provider<DataManager> mDataManagerProvider,
      Provider<SettingsManager> mSettingsManagerProvider) {
    return new BaseController_MembersInjector(
        mApiServiceProvider, mDataManagerProvider, mSettingsManagerProvider);
  }

  @Override
  public void injectMembers(BaseController instance) {
    // A null instance fails with an explicit message before any provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are assigned in declaration order, so a provider that throws leaves the later fields
    // unchanged.
    instance.mApiService = mApiServiceProvider.get();
    instance.mDataManager = mDataManagerProvider.get();
    instance.mSettingsManager = mSettingsManagerProvider.get();
  }

  public static void injectMApiService(
      BaseController instance, Provider<ApiService> mApiServiceProvider) {
    instance.mApiService = mApiServiceProvider.get();
  }

  public static void injectMDataManager(
      BaseController instance, Provider<DataManager> mDataManagerProvider) {
    instance.mDataManager = mDataManagerProvider.get();
  }

  public static void injectMSettingsManager(
      BaseController instance, Provider<SettingsManager> mSettingsManagerProvider) {
    instance.mSettingsManager = mSettingsManagerProvider.get();
  }
}
