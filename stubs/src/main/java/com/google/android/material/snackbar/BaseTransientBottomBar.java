package com.google.android.material.snackbar;

/**
 * Stand-in for Material's BaseTransientBottomBar: how long a bar shows.
 */
public class BaseTransientBottomBar {
    public static final int LENGTH_SHORT = -1;
    public static final int LENGTH_LONG = 0;
}
