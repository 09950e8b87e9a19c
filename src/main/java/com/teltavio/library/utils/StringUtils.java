package com.teltavio.library.utils;

public final class StringUtils {
    private StringUtils() {
    }

    /**
     * True for null or zero length only; blank text is not empty.
     */
    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }
}
