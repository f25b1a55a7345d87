package com.norrarix.app;

import android.app.Application;

import com.norrarix.app.util.StethoUtils;

import timber.log.Timber;

/**
 * Builds the dependency graph once per process start; controllers, activities and fragments reach
 * it through appComponent().
 */
public class MyApplication extends Application {

    private static AppComponent sAppComponent;

    public static AppComponent appComponent() {
        return sAppComponent;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        sAppComponent = DaggerAppComponent.builder()
                .context(this)
                .build();

        if (Timber.treeCount() == 0) {
            Timber.plant(new Timber.DebugTree());
        }

        StethoUtils.initialize(this);
    }
}
