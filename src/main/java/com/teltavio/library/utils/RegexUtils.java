/*
 * Checks a string against one precompiled mobile-number pattern. Null is rejected before matching,
 * so checkMobile never throws on it.
 */
package com.teltavio.library.utils;

import java.util.regex.Pattern;

public final class RegexUtils {
    /**
     * Mainland mobile number: 11 digits, a 1 then 3-9.
     */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    private RegexUtils() {
    }

    public static boolean checkMobile(String mobile) {
        return mobile != null && MOBILE.matcher(mobile).matches();
    }
}
