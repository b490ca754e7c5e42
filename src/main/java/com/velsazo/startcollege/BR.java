package com.velsazo.startcollege;

/**
 * The data-binding variable ids of the app's layouts.
 */
public final class BR {
    public static final int _all = 0;
    public static final int item = 1;
    public static final int viewModel = 63;

    private BR() {
    }
}
