// Stand-in for the XPopup library, which is not served here. Only the members the app calls,
// written from its callers: a popup centred over the activity's content.
package com.lxj.xpopup.core;

import android.content.Context;

public class CenterPopupView extends BasePopupView {
    public CenterPopupView(Context context) {
        super(context);
    }
}
