package com.teltavio.library.utils;

import android.content.Context;

public final class DisplayUtils {
    private DisplayUtils() {
    }

    /**
     * Rounded to the nearest pixel, e.g. 70dp at density 3 is 210px.
     */
    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before truncation rounds non-negative results, so 0.4px becomes 0.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
