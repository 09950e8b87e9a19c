// Stand-in for KLog (not served here): the logging calls the app makes, written to
// android.util.Log. A null message is logged as "null".
package com.socks.library;

import android.util.Log;

public final class KLog {
    private static final String DEFAULT_TAG = "KLog";

    private KLog() {
    }

    public static void e(Object msg) {
        Log.e(DEFAULT_TAG, String.valueOf(msg));
    }

    public static void e(String tag, Object... msgs) {
        StringBuilder text = new StringBuilder();
        if (msgs != null) {
            for (Object msg : msgs) {
                if (text.length() > 0) {
                    text.append(' ');
                }
                text.append(msg);
            }
        }
        Log.e(tag == null ? DEFAULT_TAG : tag, text.toString());
    }
}
