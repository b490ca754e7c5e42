/*
 * Holds the application Context statically, so code without a Context can read strings, integers
 * and the context itself. init must run first: until then getContext returns null and the other
 * getters throw.
 */
package util;

import android.content.Context;

/**
 * The application context, set when the app starts.
 */
public final class AppContext {
    private static Context context;

    private AppContext() {
    }

    public static void init(Context appContext) {
        context = appContext.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }

    public static String getString(int resId) {
        return context.getString(resId);
    }

    public static int getInteger(int resId) {
        return context.getResources().getInteger(resId);
    }
}
