// Stand-in for the XPopup library, which is not served here. Only the members the app calls,
// written from its callers: called when the image viewer turns to another page.
package com.lxj.xpopup.interfaces;

import com.lxj.xpopup.core.ImageViewerPopupView;

public interface OnSrcViewUpdateListener {
    void onSrcViewUpdate(ImageViewerPopupView popupView, int position);
}
