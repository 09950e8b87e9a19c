/*
 * Draws a rounded gradient bar through the COLORS palette and a circular thumb at mFraction, the
 * thumb's position along the bar from 0 to 1. onSizeChanged fixes the bar rectangle and its
 * gradient. onTouchEvent turns each touch into a new fraction, reports getColor() to the listener
 * and redraws. onDraw reads both. Every orientation test uses width >= height, so a square view
 * counts as horizontal.
 */
package com.teltavio.library.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * A colour bar (black, the hues, white) with a thumb; dragging along it reports the colour under
 * the finger. Horizontal when wider than tall, vertical otherwise.
 */
public class ColorPickerView extends View {
    private static final int[] COLORS = {0xFF000000, 0xFFFF0000, 0xFFFFFF00, 0xFF00FF00,
            0xFF00FFFF, 0xFF0000FF, 0xFFFF00FF, 0xFFFFFFFF};

    private final Paint mBarPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mThumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mBar = new RectF();
    /**
     * Thumb position along the bar, clamped to 0..1 in onTouchEvent. It starts at 0, the first
     * palette colour.
     */
    private float mFraction;
    private OnColorPickerChangeListener mListener;

    public ColorPickerView(Context context) {
        this(context, null);
    }

    public ColorPickerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mThumbPaint.setStyle(Paint.Style.STROKE);
        mThumbPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        mThumbPaint.setColor(Color.GRAY);
    }

    public void setOnColorPickerChangeListener(OnColorPickerChangeListener listener) {
        mListener = listener;
    }

    private boolean isHorizontal() {
        return getWidth() >= getHeight();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // r is half the short side. The bar is inset by r at both ends so the thumb circle stays
        // inside the view at 0 and at 1, and across its width it spans the middle half. For
        // example, a 400x100 view gives r 50 and a bar from (50,25) to (350,75).
        float r = Math.min(w, h) / 2f;
        boolean horizontal = w >= h;
        mBar.set(horizontal ? r : w / 4f, horizontal ? h / 4f : r, horizontal ? w - r : w * 3 / 4f,
                horizontal ? h * 3 / 4f : h - r);
        // The gradient runs along the bar's long axis only. A null positions array spreads the
        // palette evenly, and CLAMP repeats the end colours beyond the bar.
        mBarPaint.setShader(new LinearGradient(mBar.left, mBar.top, horizontal ? mBar.right : mBar.left,
                horizontal ? mBar.top : mBar.bottom, COLORS, null, Shader.TileMode.CLAMP));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = Math.min(mBar.width(), mBar.height()) / 2;
        canvas.drawRoundRect(mBar, radius, radius, mBarPaint);
        boolean horizontal = isHorizontal();
        float x = horizontal ? mBar.left + mFraction * mBar.width() : mBar.centerX();
        float y = horizontal ? mBar.centerY() : mBar.top + mFraction * mBar.height();
        // The thumb radius is half the short side minus the stroke width, which keeps the stroke
        // inside the view bounds.
        canvas.drawCircle(x, y, Math.min(getWidth(), getHeight()) / 2f - mThumbPaint.getStrokeWidth(), mThumbPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Before the first size change the bar is empty, and dividing by its width would give no
        // usable fraction, so touches are ignored.
        if (mBar.isEmpty()) {
            return false;
        }
        float fraction = isHorizontal() ? (event.getX() - mBar.left) / mBar.width() : (event.getY() - mBar.top) / mBar.height();
        mFraction = Math.max(0f, Math.min(1f, fraction));
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            // Stops a scrolling parent from taking over a drag that starts on the bar.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        if (mListener != null) {
            if (action == MotionEvent.ACTION_DOWN) {
                mListener.onStartTrackingTouch(this);
            }
            // Every event, including down and up, reports the colour once, between the start and
            // stop callbacks.
            mListener.onColorChanged(this, getColor());
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                mListener.onStopTrackingTouch(this);
            }
        }
        invalidate();
        return true;
    }

    /**
     * The colour at the thumb, interpolated between the two palette colours around it.
     */
    private int getColor() {
        // Maps the fraction onto the 7 gaps between the 8 palette colours. The min keeps fraction
        // 1 in the last gap with t = 1 instead of indexing past the end. For example, fraction 0.5
        // gives p 3.5, i 3 and t 0.5, halfway between entries 3 and 4.
        float p = mFraction * (COLORS.length - 1);
        int i = Math.min((int) p, COLORS.length - 2);
        float t = p - i;
        int a = COLORS[i];
        int b = COLORS[i + 1];
        // Each channel is interpolated linearly and rounded with +0.5. Color.rgb makes the result
        // opaque.
        return Color.rgb((int) (Color.red(a) + (Color.red(b) - Color.red(a)) * t + 0.5f),
                (int) (Color.green(a) + (Color.green(b) - Color.green(a)) * t + 0.5f),
                (int) (Color.blue(a) + (Color.blue(b) - Color.blue(a)) * t + 0.5f));
    }

    public interface OnColorPickerChangeListener {
        void onColorChanged(ColorPickerView picker, int color);

        void onStartTrackingTouch(ColorPickerView picker);

        void onStopTrackingTouch(ColorPickerView picker);
    }
}
