// Stand-in for the XPopup library, which is not served here. Only the members the app calls,
// written from its callers.
package com.lxj.xpopup.interfaces;

import com.lxj.xpopup.core.BasePopupView;

public class SimpleCallback implements XPopupCallback {
    @Override
    public boolean onBackPressed(BasePopupView popupView) {
        return false;
    }
}
