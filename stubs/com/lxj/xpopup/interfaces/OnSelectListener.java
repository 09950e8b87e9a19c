// Stand-in for the XPopup library, which is not served here. Only the members the app calls,
// written from its callers: the row's position and text.
package com.lxj.xpopup.interfaces;

public interface OnSelectListener {
    void onSelect(int position, String text);
}
