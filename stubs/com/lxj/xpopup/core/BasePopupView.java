// Stand-in for the XPopup library, which is not served here. Only the members the app calls,
// written from its callers. A popup is a full-screen FrameLayout added over the activity's
// android.R.id.content (so it lives in the activity's view tree), coloured with the shadow colour,
// holding the popup's own view centred or at the bottom. A back key reaching the view tree goes to
// the focused (topmost) popup; a touch outside the popup's own view dismisses it if allowed.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.enums.PopupAnimation;

public class BasePopupView extends FrameLayout {
    public PopupInfo popupInfo = new PopupInfo();
    private View mImplView;
    private boolean mCreated;
    private boolean mShow;
    private Lifecycle mLifecycle;
    private final LifecycleEventObserver mLifecycleObserver = (source, event) -> {
        if (event == Lifecycle.Event.ON_DESTROY) {
            destroy();
        }
    };

    public BasePopupView(Context context) {
        super(context);
        setFocusable(true);
        setFocusableInTouchMode(true);
    }

    protected int getImplLayoutId() {
        return 0;
    }

    /**
     * The popup's view when it has no layout (the stand-in's own popups build theirs in code).
     */
    protected View createImplView() {
        return null;
    }

    int popupGravity() {
        return Gravity.CENTER;
    }

    protected void onCreate() {
    }

    protected void onDestroy() {
    }

    /**
     * 0 keeps the width the layout gives its root.
     */
    protected int getPopupWidth() {
        return 0;
    }

    protected int getPopupHeight() {
        return 0;
    }

    /**
     * 0 means no limit.
     */
    protected int getMaxWidth() {
        return 0;
    }

    protected int getMaxHeight() {
        return 0;
    }

    protected PopupAnimator getPopupAnimator() {
        // Never called here.
        return null;
    }

    public boolean isShow() {
        return mShow;
    }

    public BasePopupView show() {
        if (!onMain(this::show) || mShow) {
            return this;
        }
        Activity activity = findActivity(getContext());
        ViewGroup content = activity.findViewById(android.R.id.content);
        setBackgroundColor(popupInfo.hasShadowBg ? XPopup.getShadowBgColor() : Color.TRANSPARENT);
        content.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mShow = true;
        if (!mCreated) {
            mImplView = getImplLayoutId() != 0
                    ? LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, false)
                    : createImplView();
            LayoutParams lp = mImplView.getLayoutParams() instanceof LayoutParams
                    ? (LayoutParams) mImplView.getLayoutParams()
                    : new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            lp.width = size(getPopupWidth(), getMaxWidth(), lp.width);
            lp.height = size(getPopupHeight(), getMaxHeight(), lp.height);
            lp.gravity = popupGravity();
            addView(mImplView, lp);
            mCreated = true;
            onCreate();
        }
        if (mLifecycle == null && activity instanceof LifecycleOwner) {
            mLifecycle = ((LifecycleOwner) activity).getLifecycle();
            mLifecycle.addObserver(mLifecycleObserver);
        }
        View editText = popupInfo.autoFocusEditText ? findEditText(mImplView) : null;
        (editText != null ? editText : this).requestFocus();
        // Every animation but NoAnimation is a fade-in here; XPopup runs the chosen animation.
        if (popupInfo.popupAnimation != PopupAnimation.NoAnimation) {
            mImplView.setAlpha(0f);
            mImplView.animate().alpha(1f).setDuration(XPopup.getAnimationDuration());
        }
        return this;
    }

    public void dismiss() {
        dismissWith(null);
    }

    public void smartDismiss() {
        // Dismisses at once; XPopup's smartDismiss first hides a shown soft keyboard.
        dismiss();
    }

    /**
     * Dismisses the popup, then runs the Runnable.
     */
    public void dismissWith(Runnable afterDismiss) {
        if (!onMain(() -> dismissWith(afterDismiss))) {
            return;
        }
        if (mShow) {
            removeFromContent();
            if (popupInfo.isDestroyOnDismiss) {
                destroy();
            }
        }
        // Runs at once, where XPopup runs it only once the dismiss animation ends.
        if (afterDismiss != null) {
            afterDismiss.run();
        }
    }

    /**
     * Removes the popup and runs onDestroy; a later show() builds its view and calls onCreate again.
     */
    public void destroy() {
        if (!onMain(this::destroy)) {
            return;
        }
        if (mShow) {
            removeFromContent();
        }
        if (mLifecycle != null) {
            mLifecycle.removeObserver(mLifecycleObserver);
            mLifecycle = null;
        }
        if (mCreated) {
            mCreated = false;
            onDestroy();
            removeAllViews();
            mImplView = null;
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (mShow && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            // The popup takes the whole back press; it acts on the key's release, as Activity does.
            if (event.getAction() == KeyEvent.ACTION_UP && !event.isCanceled()) {
                if ((popupInfo.xPopupCallback == null || !popupInfo.xPopupCallback.onBackPressed(this))
                        && popupInfo.dismissOnBackPressed) {
                    dismiss();
                }
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches that no view of the popup takes end here, so nothing behind the popup gets them.
        if (event.getAction() == MotionEvent.ACTION_UP && popupInfo.dismissOnTouchOutside && mImplView != null) {
            Rect rect = new Rect();
            mImplView.getHitRect(rect);
            if (!rect.contains((int) event.getX(), (int) event.getY())) {
                dismiss();
            }
        }
        return true;
    }

    private void removeFromContent() {
        mShow = false;
        ViewGroup parent = (ViewGroup) getParent();
        if (parent == null) {
            return;
        }
        parent.removeView(this);
        // The popup below, if any, takes the focus back, so it gets the next back press.
        for (int i = parent.getChildCount() - 1; i >= 0; i--) {
            View child = parent.getChildAt(i);
            if (child instanceof BasePopupView && ((BasePopupView) child).mShow) {
                child.requestFocus();
                break;
            }
        }
    }

    private static int size(int wanted, int max, int own) {
        if (wanted <= 0) {
            return own;
        }
        return max > 0 ? Math.min(wanted, max) : wanted;
    }

    private static View findEditText(View view) {
        if (view instanceof EditText) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findEditText(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static Activity findActivity(Context context) {
        while (!(context instanceof Activity)) {
            if (!(context instanceof ContextWrapper)) {
                throw new IllegalStateException("A popup needs an Activity context");
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (Activity) context;
    }

    /**
     * @return true on the main thread; elsewhere posts the action to the main thread
     */
    private static boolean onMain(Runnable action) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            return true;
        }
        new Handler(Looper.getMainLooper()).post(action);
        return false;
    }
}
