package com.teltavio.library.utils;

import android.annotation.SuppressLint;
import android.content.Context;

/**
 * Holds the application context for the utils that take none (SPUtils, ToastUtils). Set once by
 * BaseApplication.
 */
public final class Utils {
    @SuppressLint("StaticFieldLeak")
    private static Context sContext;

    private Utils() {
    }

    public static void init(Context context) {
        // Only the application context is kept, so the static field never holds an Activity alive.
        sContext = context.getApplicationContext();
    }

    public static Context getContext() {
        // Null until init has run.
        return sContext;
    }
}
