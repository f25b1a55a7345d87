/*
 * Gives controllers the API service, data manager and settings manager, injected from the
 * application component during construction.
 */
package com.norrarix.app.model;

import com.norrarix.app.MyApplication;
import com.norrarix.app.api.ApiService;
import com.norrarix.app.manager.DataManager;
import com.norrarix.app.manager.SettingsManager;

import javax.inject.Inject;

public class BaseController {

    @Inject
    protected ApiService mApiService;

    @Inject
    protected DataManager mDataManager;

    @Inject
    protected SettingsManager mSettingsManager;

    public BaseController() {
        // Runs before any subclass constructor body, so subclasses can already use these fields.
        MyApplication.appComponent().inject(this);
    }

}
