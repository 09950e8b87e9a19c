// Stand-in for the XPopup library, which is not served here. Only the members the app calls,
// written from its callers. NoAnimation shows a popup at once; without it (null) the popup fades in.
package com.lxj.xpopup.enums;

public enum PopupAnimation {
    NoAnimation
}
