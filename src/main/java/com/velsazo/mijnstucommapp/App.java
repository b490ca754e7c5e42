/*
 * Application class with a Hilt-generated base. On start it initialises AppContext first, then
 * resets ServiceLocator and registers an activity lifecycle tracker.
 */
package com.velsazo.mijnstucommapp;

import android.app.Application;

import app.ui.common.ActivityLifecycleTracker;
import dagger.hilt.android.HiltAndroidApp;
import locator.ServiceLocator;
import util.AppContext;

@HiltAndroidApp(Application.class)
public class App extends Hilt_App {
    @Override
    public void onCreate() {
        super.onCreate();
        AppContext.init(this);
        ServiceLocator.reset();
        registerActivityLifecycleCallbacks(new ActivityLifecycleTracker(null));
    }
}
