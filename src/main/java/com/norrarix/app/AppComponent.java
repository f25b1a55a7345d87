package com.norrarix.app;

import com.norrarix.app.model.BaseController;
import com.norrarix.app.ui.BaseActivity;
import com.norrarix.app.ui.BaseFragment;

import dagger.Component;

import javax.inject.Singleton;

/**
 * The app's dependency graph: one SettingsManager, DataManager, ApiService and AnalyticsManager,
 * injected into controllers, activities and fragments.
 */
@Singleton
@Component
public interface AppComponent {

    void inject(BaseController controller);

    void inject(BaseActivity activity);

    void inject(BaseFragment fragment);
}
