package com.teltavio.library.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.annotation.StringRes;

/**
 * Long toasts with the application context; a call off the main thread is posted to it.
 */
public final class ToastUtils {
    /**
     * Bound to the main looper at class load, so a post from any thread runs on the main thread.
     */
    private static final Handler sHandler = new Handler(Looper.getMainLooper());

    private ToastUtils() {
    }

    /**
     * Shows nothing for null or empty text.
     */
    public static void showLong(CharSequence text) {
        if (StringUtils.isEmpty(text)) {
            return;
        }
        // Off the main thread the call is re-posted. It re-enters showLong on the main thread and
        // takes this branch.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(Utils.getContext(), text, Toast.LENGTH_LONG).show();
        } else {
            sHandler.post(() -> showLong(text));
        }
    }

    public static void showLong(@StringRes int resId) {
        showLong(Utils.getContext().getText(resId));
    }
}
