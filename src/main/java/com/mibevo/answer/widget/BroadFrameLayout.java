/*
 * FrameLayout that, on each touch-down anywhere inside it, shows the tool row and hides the colour
 * picker, then passes the event on as usual. Both views are supplied through setToolLayout; until
 * both are set, touches pass through unchanged.
 */
package com.mibevo.answer.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.teltavio.library.widget.ColorPickerView;

public class BroadFrameLayout extends FrameLayout {
    private ColorPickerView mColorPickerView;

    private LinearLayoutCompat mToolLine1;

    public BroadFrameLayout(@NonNull Context context) {
        super(context);
    }

    public BroadFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BroadFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN resets the views, so the move and up events of the same gesture leave
        // them alone; nothing is consumed here, and children still receive the event.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (mToolLine1 != null && mColorPickerView != null) {
                mToolLine1.setVisibility(View.VISIBLE);
                mColorPickerView.setVisibility(View.GONE);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    public void setToolLayout(LinearLayoutCompat toolLine1, ColorPickerView colorPickerView) {
        mToolLine1 = toolLine1;
        mColorPickerView = colorPickerView;
    }
}
