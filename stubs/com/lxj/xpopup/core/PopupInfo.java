// Stand-in for the XPopup library, which is not served here. Only the members the app calls,
// written from its callers: the options XPopup.Builder hands to a popup.
package com.lxj.xpopup.core;

import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.interfaces.XPopupCallback;

public class PopupInfo {
    public boolean hasShadowBg = true;
    public boolean dismissOnTouchOutside = true;
    public boolean dismissOnBackPressed = true;
    public boolean isDestroyOnDismiss = false;
    public boolean autoFocusEditText = true;
    public PopupAnimation popupAnimation;
    public XPopupCallback xPopupCallback;
}
