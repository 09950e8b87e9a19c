package com.mibevo.answer.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class PhoneUtils {

    /**
     * An intent that opens the dialer with the number filled in; dialing is left to the user, so no
     * call permission is needed.
     */
    public static Intent callPhone(Context context, String phone) {
        // phone is appended after "tel:" unescaped, so spaces or symbols reach the dialer as
        // given.
        return new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
    }
}
