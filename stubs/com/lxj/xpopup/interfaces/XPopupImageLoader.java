// Stand-in for the XPopup library, which is not served here. Only the members the app calls,
// written from its callers: the image viewer shows each page through loadImage.
package com.lxj.xpopup.interfaces;

import android.content.Context;
import android.widget.ImageView;

import java.io.File;

public interface XPopupImageLoader {
    void loadImage(int position, Object uri, ImageView imageView);

    File getImageFile(Context context, Object uri);
}
