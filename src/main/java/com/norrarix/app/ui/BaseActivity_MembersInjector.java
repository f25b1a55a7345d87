/*
 * Fills the four @Inject fields of a BaseActivity from Dagger providers. The constructor, or
 * create, stores one provider per field. injectMembers then calls get on each provider and assigns
 * the result, and each static inject method does the same for a single field. Whether get returns
 * a shared instance or a new one depends on the provider.
 */
package com.norrarix.app.ui;

import com.norrarix.app.api.ApiService;
import com.norrarix.app.manager.AnalyticsManager;
import com.norrarix.app.manager.DataManager;
import com.norrarix.app.manager.SettingsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
    private final Provider<ApiService> mApiServiceProvider;

    private final Provider<DataManager> mDataManagerProvider;

    private final Provider<SettingsManager> mSettingsManagerProvider;

    private final Provider<AnalyticsManager> mAnalyticsManagerProvider;

    public BaseActivity_MembersInjector(
            Provider<ApiService> mApiServiceProvider,
            Provider<DataManager> mDataManagerProvider,
            Provider<SettingsManager> mSettingsManagerProvider,
            Provider<AnalyticsManager> mAnalyticsManagerProvider) {
        // These checks run only when Java assertions are enabled; otherwise a null provider is
        // accepted here.
        assert mApiServiceProvider != null;
        this.mApiServiceProvider = mApiServiceProvider;
        assert mDataManagerProvider != null;
        this.mDataManagerProvider = mDataManagerProvider;
        assert mSettingsManagerProvider != null;
        this.mSettingsManagerProvider = mSettingsManagerProvider;
        assert mAnalyticsManagerProvider != null;
        this.mAnalyticsManagerProvider = mAnalyticsManagerProvider;
    }

    // Same as the constructor, but typed as the MembersInjector interface.
    public static MembersInjector<BaseActivity> create(
            Provider<ApiService> mApiServiceProvider,
            Provider<DataManager> mDataManagerProvider,
            Provider<SettingsManager> mSettingsManagerProvider,
            Provider<AnalyticsManager> mAnalyticsManagerProvider) {
        return new BaseActivity_MembersInjector(
                mApiServiceProvider,
                mDataManagerProvider,
                mSettingsManagerProvider,
                mAnalyticsManagerProvider);
    }

    @Override
    public void injectMembers(BaseActivity instance) {
        // Rejects null before any provider is asked for a value.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Fields are set in this order. If one provider throws, the fields before it stay set and
        // the rest keep their old values.
        instance.mApiService = mApiServiceProvider.get();
        instance.mDataManager = mDataManagerProvider.get();
        instance.mSettingsManager = mSettingsManagerProvider.get();
        instance.mAnalyticsManager = mAnalyticsManagerProvider.get();
    }

    // Sets only this field from the given provider and leaves the others unchanged; the instance
    // is not null-checked here.
    public static void injectMApiService(
            BaseActivity instance, Provider<ApiService> mApiServiceProvider) {
        instance.mApiService = mApiServiceProvider.get();
    }

    public static void injectMDataManager(
            BaseActivity instance, Provider<DataManager> mDataManagerProvider) {
        instance.mDataManager = mDataManagerProvider.get();
    }

    public static void injectMSettingsManager(
            BaseActivity instance, Provider<SettingsManager> mSettingsManagerProvider) {
        instance.mSettingsManager = mSettingsManagerProvider.get();
    }

    public static void injectMAnalyticsManager(
            BaseActivity instance, Provider<AnalyticsManager> mAnalyticsManagerProvider) {
        instance.mAnalyticsManager = mAnalyticsManagerProvider.get();
    }
}
