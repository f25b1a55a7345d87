/*
 * Fills the three @Inject fields of a BaseFragment from Dagger providers. The constructor, or
 * create, stores one provider per field. injectMembers calls get on each provider and assigns the
 * result, and each static inject method sets a single field.
 */
package com.norrarix.app.ui;

import com.norrarix.app.manager.AnalyticsManager;
import com.norrarix.app.manager.DataManager;
import com.norrarix.app.manager.SettingsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class BaseFragment_MembersInjector implements MembersInjector<BaseFragment> {
    private final Provider<DataManager> mDataManagerProvider;

    private final Provider<SettingsManager> mSettingsManagerProvider;

    private final Provider<AnalyticsManager> mAnalyticsManagerProvider;

    public BaseFragment_MembersInjector(
            Provider<DataManager> mDataManagerProvider,
            Provider<SettingsManager> mSettingsManagerProvider,
            Provider<AnalyticsManager> mAnalyticsManagerProvider) {
        // Checked only when assertions are enabled; otherwise a null provider is stored.
        assert mDataManagerProvider != null;
        this.mDataManagerProvider = mDataManagerProvider;
        assert mSettingsManagerProvider != null;
        this.mSettingsManagerProvider = mSettingsManagerProvider;
        assert mAnalyticsManagerProvider != null;
        this.mAnalyticsManagerProvider = mAnalyticsManagerProvider;
    }

    public static MembersInjector<BaseFragment> create(
            Provider<DataManager> mDataManagerProvider,
            Provider<SettingsManager> mSettingsManagerProvider,
            Provider<AnalyticsManager> mAnalyticsManagerProvider) {
        return new BaseFragment_MembersInjector(
                mDataManagerProvider,
                mSettingsManagerProvider,
                mAnalyticsManagerProvider);
    }

    @Override
    public void injectMembers(BaseFragment instance) {
        // Fails before any provider is called.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Assigned in this order; a provider that throws leaves the later fields unset.
        instance.mDataManager = mDataManagerProvider.get();
        instance.mSettingsManager = mSettingsManagerProvider.get();
        instance.mAnalyticsManager = mAnalyticsManagerProvider.get();
    }

    // Sets just this field, with no null check on the instance.
    public static void injectMDataManager(
            BaseFragment instance, Provider<DataManager> mDataManagerProvider) {
        instance.mDataManager = mDataManagerProvider.get();
    }

    public static void injectMSettingsManager(
            BaseFragment instance, Provider<SettingsManager> mSettingsManagerProvider) {
        instance.mSettingsManager = mSettingsManagerProvider.get();
    }

    public static void injectMAnalyticsManager(
            BaseFragment instance, Provider<AnalyticsManager> mAnalyticsManagerProvider) {
        instance.mAnalyticsManager = mAnalyticsManagerProvider.get();
    }
}
