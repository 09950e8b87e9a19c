// Stand-in for the XPopup library, which is not served here. Only the members the app calls,
// written from its callers: a centred popup on the layout the caller binds, whose TextViews with
// the ids named tv_title, tv_content, tv_cancel and tv_confirm are looked up by name, so the
// stand-in does not depend on the app's R. It takes four fifths of the screen's width. Cancel and
// confirm dismiss the popup after their listener.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

public class ConfirmPopupView extends CenterPopupView {
    private final String mTitle;
    private final String mContent;
    private final String mCancelText;
    private final String mConfirmText;
    private final OnConfirmListener mConfirmListener;
    private final OnCancelListener mCancelListener;
    private final boolean mHideCancel;
    private final int mLayoutId;

    public ConfirmPopupView(Context context, String title, String content, String cancelText, String confirmText,
                            OnConfirmListener confirmListener, OnCancelListener cancelListener,
                            boolean isHideCancel, int bindLayoutId) {
        super(context);
        mTitle = title;
        mContent = content;
        mCancelText = cancelText;
        mConfirmText = confirmText;
        mConfirmListener = confirmListener;
        mCancelListener = cancelListener;
        mHideCancel = isHideCancel;
        mLayoutId = bindLayoutId;
    }

    @Override
    protected int getImplLayoutId() {
        return mLayoutId;
    }

    @Override
    protected int getPopupWidth() {
        return getResources().getDisplayMetrics().widthPixels * 4 / 5;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView title = find("tv_title");
        if (title != null) {
            title.setText(mTitle);
            title.setVisibility(isEmpty(mTitle) ? GONE : VISIBLE);
        }
        TextView content = find("tv_content");
        if (content != null) {
            content.setText(mContent);
        }
        TextView cancel = find("tv_cancel");
        if (cancel != null) {
            if (!isEmpty(mCancelText)) {
                cancel.setText(mCancelText);
            }
            cancel.setVisibility(mHideCancel ? GONE : VISIBLE);
            cancel.setOnClickListener(v -> {
                if (mCancelListener != null) {
                    mCancelListener.onCancel();
                }
                dismiss();
            });
        }
        TextView confirm = find("tv_confirm");
        if (confirm != null) {
            if (!isEmpty(mConfirmText)) {
                confirm.setText(mConfirmText);
            }
            confirm.setOnClickListener(v -> {
                if (mConfirmListener != null) {
                    mConfirmListener.onConfirm();
                }
                dismiss();
            });
        }
    }

    private TextView find(String idName) {
        int id = getResources().getIdentifier(idName, "id", getContext().getPackageName());
        View view = id == 0 ? null : findViewById(id);
        return view instanceof TextView ? (TextView) view : null;
    }

    private static boolean isEmpty(String text) {
        return text == null || text.isEmpty();
    }
}
