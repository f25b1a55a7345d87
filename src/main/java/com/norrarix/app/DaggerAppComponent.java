/*
 * Builds every provider once, in initialize, from a Builder that must hold a Context, then passes
 * each inject call to the members injector for that type. Providers are made in dependency order:
 * context, analytics, settings (needs both), data, api (needs context and settings), and last the
 * three members injectors that read them. All three injectors share the same singleton providers,
 * so a controller, an activity and a fragment see the same SettingsManager and DataManager.
 */
package com.norrarix.app;

import android.content.Context;

import com.norrarix.app.api.ApiService;
import com.norrarix.app.api.ApiService_Factory;
import com.norrarix.app.manager.AnalyticsManager;
import com.norrarix.app.manager.AnalyticsManager_Factory;
import com.norrarix.app.manager.DataManager;
import com.norrarix.app.manager.DataManager_Factory;
import com.norrarix.app.manager.SettingsManager;
import com.norrarix.app.manager.SettingsManager_Factory;
import com.norrarix.app.model.BaseController;
import com.norrarix.app.model.BaseController_MembersInjector;
import com.norrarix.app.ui.BaseActivity;
import com.norrarix.app.ui.BaseActivity_MembersInjector;
import com.norrarix.app.ui.BaseFragment;
import com.norrarix.app.ui.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * AppComponent's implementation, written by hand in the form Dagger's processor gives it: running
 * the processor would generate the committed factories and injectors again. Each singleton is
 * wrapped in DoubleCheck, so every injection gets the same instance.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<Context> contextProvider;

  private Provider<AnalyticsManager> analyticsManagerProvider;

  private Provider<SettingsManager> settingsManagerProvider;

  private Provider<DataManager> dataManagerProvider;

  private Provider<ApiService> apiServiceProvider;

  private MembersInjector<BaseController> baseControllerMembersInjector;

  private MembersInjector<BaseActivity> baseActivityMembersInjector;

  private MembersInjector<BaseFragment> baseFragmentMembersInjector;

  /**
   * Private, so only Builder.build creates it, after build has checked the context; the assert
   * runs only when assertions are enabled.
   */
  private DaggerAppComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The order matters: each provider must be assigned before it is passed to a factory that reads
   * it. If apiServiceProvider were built before settingsManagerProvider, ApiService_Factory would
   * hold null and fail at its assert or at its first get().
   */
  private void initialize(final Builder builder) {
    // InstanceFactory hands back the same Context on every get(), so it needs no DoubleCheck.
    this.contextProvider = InstanceFactory.create(builder.context);

    this.analyticsManagerProvider = DoubleCheck.provider(AnalyticsManager_Factory.create());

    // Nothing is built here: the DoubleCheck wrapper calls the factory on the first get() and
    // keeps that one SettingsManager.
    this.settingsManagerProvider =
        DoubleCheck.provider(SettingsManager_Factory.create(contextProvider, analyticsManagerProvider));

    this.dataManagerProvider = DoubleCheck.provider(DataManager_Factory.create());

    this.apiServiceProvider =
        DoubleCheck.provider(ApiService_Factory.create(contextProvider, settingsManagerProvider));

    // Each injector gets only the providers its type needs: controllers get no AnalyticsManager,
    // fragments get no ApiService.
    this.baseControllerMembersInjector =
        BaseController_MembersInjector.create(
            apiServiceProvider, dataManagerProvider, settingsManagerProvider);

    this.baseActivityMembersInjector =
        BaseActivity_MembersInjector.create(
            apiServiceProvider, dataManagerProvider, settingsManagerProvider, analyticsManagerProvider);

    this.baseFragmentMembersInjector =
        BaseFragment_MembersInjector.create(
            dataManagerProvider, settingsManagerProvider, analyticsManagerProvider);
  }

  @Override
  public void inject(BaseController controller) {
    baseControllerMembersInjector.injectMembers(controller);
  }

  @Override
  public void inject(BaseActivity activity) {
    baseActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(BaseFragment fragment) {
    baseFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private Context context;

    private Builder() {}

    public AppComponent build() {
      // Fails fast with IllegalStateException if context() was never called.
      if (context == null) {
        throw new IllegalStateException(Context.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }

    /**
     * The application context, which the graph hands to SettingsManager and ApiService.
     */
    public Builder context(Context context) {
      // checkNotNull throws NullPointerException here, so a null context fails at this call and
      // not later in build.
      this.context = Preconditions.checkNotNull(context);
      return this;
    }
  }
}
