package com.velsazo.mijnstucommapp;

import android.app.Application;

import locator.ServiceLocator;
import util.AppContext;

public class App extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        AppContext.init(this);
        ServiceLocator.reset();
    }
}
