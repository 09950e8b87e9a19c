// Stand-in for the XPopup library, which is not served here. Only the members the app calls,
// written from its callers: the global animation duration and shadow colour, and the Builder whose
// options go to the popup it makes. moveUpToKeyboard and enableDrag are accepted and have no
// effect here: the stand-in neither follows a soft keyboard nor drags bottom popups.
package com.lxj.xpopup;

import android.content.Context;
import android.widget.ImageView;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.ImageViewerPopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.impl.BottomListPopupView;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener;
import com.lxj.xpopup.interfaces.XPopupCallback;
import com.lxj.xpopup.interfaces.XPopupImageLoader;

import java.util.List;

/**
 * Holds the shadow colour and fade duration that BasePopupView.show reads each time a popup is
 * shown, and a Builder that writes its options into one PopupInfo. Every as* method builds its
 * popup and passes it through asCustom, which hands over that same PopupInfo object and returns
 * the popup unshown, so show() must still be called.
 */
public class XPopup {
    private static int sAnimationDuration = 300;
    private static int sShadowBgColor = 0x66000000;

    public static void setAnimationDuration(int duration) {
        sAnimationDuration = duration;
    }

    public static int getAnimationDuration() {
        return sAnimationDuration;
    }

    public static void setShadowBgColor(int color) {
        sShadowBgColor = color;
    }

    public static int getShadowBgColor() {
        return sShadowBgColor;
    }

    public static class Builder {
        private final Context mContext;
        private final PopupInfo mInfo = new PopupInfo();

        public Builder(Context context) {
            mContext = context;
        }

        public Builder moveUpToKeyboard(boolean moveUp) {
            return this;
        }

        public Builder enableDrag(boolean enable) {
            return this;
        }

        public Builder dismissOnTouchOutside(boolean dismiss) {
            mInfo.dismissOnTouchOutside = dismiss;
            return this;
        }

        public Builder dismissOnBackPressed(boolean dismiss) {
            mInfo.dismissOnBackPressed = dismiss;
            return this;
        }

        public Builder isDestroyOnDismiss(boolean destroy) {
            mInfo.isDestroyOnDismiss = destroy;
            return this;
        }

        public Builder hasShadowBg(boolean hasShadowBg) {
            mInfo.hasShadowBg = hasShadowBg;
            return this;
        }

        public Builder autoFocusEditText(boolean autoFocus) {
            mInfo.autoFocusEditText = autoFocus;
            return this;
        }

        public Builder popupAnimation(PopupAnimation animation) {
            mInfo.popupAnimation = animation;
            return this;
        }

        public Builder setPopupCallback(XPopupCallback callback) {
            mInfo.xPopupCallback = callback;
            return this;
        }

        public BasePopupView asCustom(BasePopupView popupView) {
            popupView.popupInfo = mInfo;
            return popupView;
        }

        public LoadingPopupView asLoading(String title) {
            return (LoadingPopupView) asCustom(new LoadingPopupView(mContext, title));
        }

        public BottomListPopupView asBottomList(String title, String[] data, OnSelectListener listener) {
            return (BottomListPopupView) asCustom(new BottomListPopupView(mContext, title, data, listener));
        }

        public ConfirmPopupView asConfirm(String title, String content, String cancelText, String confirmText,
                                          OnConfirmListener confirmListener, OnCancelListener cancelListener,
                                          boolean isHideCancel, int bindLayoutId) {
            return (ConfirmPopupView) asCustom(new ConfirmPopupView(mContext, title, content, cancelText,
                    confirmText, confirmListener, cancelListener, isHideCancel, bindLayoutId));
        }

        public ImageViewerPopupView asImageViewer(ImageView srcView, int currentPosition, List<?> urls,
                                                  OnSrcViewUpdateListener srcViewUpdateListener,
                                                  XPopupImageLoader imageLoader) {
            return (ImageViewerPopupView) asCustom(new ImageViewerPopupView(mContext, srcView, currentPosition,
                    urls, srcViewUpdateListener, imageLoader));
        }
    }
}
