// Stand-in for the XPopup library, which is not served here. Only the members the app calls,
// written from its callers.
package com.lxj.xpopup.interfaces;

public interface OnCancelListener {
    void onCancel();
}
