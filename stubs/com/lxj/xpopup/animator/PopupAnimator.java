// Stand-in for the XPopup library, which is not served here. Only the members the app calls,
// written from its callers: the popups only return super.getPopupAnimator(), so it is empty.
package com.lxj.xpopup.animator;

public abstract class PopupAnimator {
}
