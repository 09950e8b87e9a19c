// Stand-in for the XPopup library, which is not served here. Only the members the app calls,
// written from its callers.
package com.lxj.xpopup.interfaces;

import com.lxj.xpopup.core.BasePopupView;

public interface XPopupCallback {
    /**
     * @return true when the back press is consumed, so the popup's own back handling is skipped
     */
    boolean onBackPressed(BasePopupView popupView);
}
