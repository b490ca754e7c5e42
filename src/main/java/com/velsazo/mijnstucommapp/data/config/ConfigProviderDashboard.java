/*
 * Passes the dismissal of the dashboard's app-update card to local storage, which records the
 * current time.
 */
package com.velsazo.mijnstucommapp.data.config;

import app.storage.SharedPreferencesLocalStorage;

public final class ConfigProviderDashboard {
    public void registerAppUpdateCardClosed() {
        SharedPreferencesLocalStorage.getInstance().registerAppUpdateCardClosed();
    }
}
