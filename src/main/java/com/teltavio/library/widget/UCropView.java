/*
 * Keeps the picture's placement in one Matrix, mMatrix, which maps bitmap pixels to view pixels.
 * layoutFrame resets it to cover the frame, touches and the scale detector post moves and scales
 * onto it, snapToFrame animates it back into bounds, and crop replays it into an off-screen
 * bitmap. layoutFrame runs on each change of size, ratio, circle mode or bitmap, and does nothing
 * until there is a bitmap and room inside the padding. mDimPath is the view rectangle with the
 * frame shape cut out by its even-odd fill.
 */
package com.teltavio.library.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Crop widget: the picture, moved with one finger and zoomed with two, under a fixed-ratio crop
 * frame; outside the frame (or outside a circle in it) is dimmed. When a gesture ends the picture
 * slides back so that it covers the frame. crop() returns the part under the frame.
 */
public class UCropView extends FrameLayout {
    /**
     * Zoom limit as a multiple of coverScale(), applied in onScale.
     */
    private static final float MAX_ZOOM = 10f;

    private final Matrix mMatrix = new Matrix();
    private final RectF mFrame = new RectF();
    private final Path mDimPath = new Path();
    private final Paint mBitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG);
    private final Paint mDimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mFramePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ScaleGestureDetector mScaleDetector;
    private ValueAnimator mAnimator;
    private Bitmap mBitmap;
    private float mAspectRatio;
    private boolean mCircle;
    private long mAnimDuration = 500;
    /**
     * Last centre of the fingers in view pixels. ACTION_MOVE pans from it.
     */
    private float mLastX;
    private float mLastY;

    public UCropView(@NonNull Context context) {
        this(context, null);
    }

    public UCropView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // FrameLayout skips onDraw by default, and this turns it on so the picture, dim and frame
        // are drawn.
        setWillNotDraw(false);
        mDimPaint.setColor(0x8C000000);
        mDimPath.setFillType(Path.FillType.EVEN_ODD);
        mFramePaint.setStyle(Paint.Style.STROKE);
        mFramePaint.setColor(0xFFFFFFFF);
        mFramePaint.setStrokeWidth(getResources().getDisplayMetrics().density);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // mapRadius(1) gives the current uniform scale, because the matrix only ever holds
                // uniform scales and translations. The cap stops zooming in past the limit, e.g.
                // cover scale 0.5, current scale 4.8 and gesture 1.2 give factor min(1.2, 5 / 4.8
                // ≈ 1.04). Zooming out is not capped here, and snapToFrame restores the cover
                // scale.
                float scale = mMatrix.mapRadius(1f);
                float factor = Math.min(detector.getScaleFactor(), coverScale() * MAX_ZOOM / scale);
                mMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                invalidate();
                return true;
            }
        });
    }

    /**
     * Width / height of the crop frame; 0 takes the picture's own ratio.
     */
    public void setTargetAspectRatio(float ratio) {
        mAspectRatio = ratio;
        layoutFrame();
    }

    public void setCircleDimmedLayer(boolean circle) {
        mCircle = circle;
        layoutFrame();
    }

    public void setImageToCropBoundsAnimDuration(long millis) {
        mAnimDuration = millis;
    }

    public void setImageBitmap(Bitmap bitmap) {
        mBitmap = bitmap;
        layoutFrame();
    }

    /**
     * The picture under the frame, at the frame's ratio, scaled down to fit maxWidth x maxHeight
     * (0 = no limit).
     */
    public Bitmap crop(int maxWidth, int maxHeight) {
        // Frame size in bitmap pixels is the frame size divided by the current scale, e.g. a 900px
        // frame at scale 0.5 covers 1800 bitmap pixels.
        float width = mFrame.width() / mMatrix.mapRadius(1f);
        float height = mFrame.height() / mMatrix.mapRadius(1f);
        float scale = 1f;
        // Scales down only, and only when both limits are positive. For example, 1800x1200 with a
        // 1000x1000 limit uses min(0.556, 0.833) and gives 1000x667.
        if (maxWidth > 0 && maxHeight > 0) {
            scale = Math.min(1f, Math.min(maxWidth / width, maxHeight / height));
        }
        // At least 1 pixel per side, so createBitmap always gets a valid size.
        int outWidth = Math.max(1, Math.round(width * scale));
        int outHeight = Math.max(1, Math.round(height * scale));
        Bitmap out = Bitmap.createBitmap(outWidth, outHeight, Bitmap.Config.ARGB_8888);
        Matrix matrix = new Matrix(mMatrix);
        // Moves the frame's top-left corner to the origin, then stretches frame pixels to output
        // pixels, so the bitmap fills out with what the frame shows. Frame areas the picture does
        // not cover stay transparent.
        matrix.postTranslate(-mFrame.left, -mFrame.top);
        matrix.postScale(outWidth / mFrame.width(), outHeight / mFrame.height());
        new Canvas(out).drawBitmap(mBitmap, matrix, mBitmapPaint);
        return out;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        layoutFrame();
    }

    /**
     * Largest frame of the ratio inside the padded view, and the picture centred to cover it.
     */
    private void layoutFrame() {
        // 16dp margin on every side of the view.
        float pad = 16 * getResources().getDisplayMetrics().density;
        float width = getWidth() - 2 * pad;
        float height = getHeight() - 2 * pad;
        if (width <= 0 || height <= 0 || mBitmap == null) {
            return;
        }
        float ratio = mAspectRatio > 0 ? mAspectRatio : mBitmap.getWidth() / (float) mBitmap.getHeight();
        // If the available space is wider than the ratio, the height is kept; otherwise the width
        // is kept. For example, a 1000x1600 space with ratio 1 gives a 1000x1000 frame.
        if (width / height > ratio) {
            width = height * ratio;
        } else {
            height = width / ratio;
        }
        mFrame.set((getWidth() - width) / 2, (getHeight() - height) / 2, (getWidth() + width) / 2, (getHeight() + height) / 2);
        mDimPath.reset();
        mDimPath.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        if (mCircle) {
            // The circle's diameter is the frame's short side.
            mDimPath.addCircle(mFrame.centerX(), mFrame.centerY(), Math.min(width, height) / 2, Path.Direction.CW);
        } else {
            mDimPath.addRect(mFrame, Path.Direction.CW);
        }
        // Every layoutFrame call resets the placement to a centred cover scale and discards any
        // pan or zoom.
        float scale = coverScale();
        mMatrix.setScale(scale, scale);
        mMatrix.postTranslate(mFrame.centerX() - mBitmap.getWidth() * scale / 2, mFrame.centerY() - mBitmap.getHeight() * scale / 2);
        invalidate();
    }

    /**
     * Smallest scale at which the picture covers the frame.
     */
    private float coverScale() {
        // The larger ratio makes both sides reach the frame, e.g. a 2000x1000 picture on an
        // 800x800 frame gives max(0.4, 0.8) = 0.8. Callers run it only once mBitmap is set.
        return Math.max(mFrame.width() / mBitmap.getWidth(), mFrame.height() / mBitmap.getHeight());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mBitmap == null || mFrame.isEmpty()) {
            return;
        }
        canvas.drawBitmap(mBitmap, mMatrix, mBitmapPaint);
        // Drawn after the bitmap so the dim covers the picture outside the frame, while the
        // even-odd cut-out stays clear.
        canvas.drawPath(mDimPath, mDimPaint);
        if (mCircle) {
            canvas.drawCircle(mFrame.centerX(), mFrame.centerY(), Math.min(mFrame.width(), mFrame.height()) / 2, mFramePaint);
        } else {
            canvas.drawRect(mFrame, mFramePaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mBitmap == null || mFrame.isEmpty()) {
            return false;
        }
        // The scale detector sees every event before panning, so a two-finger move can zoom and
        // pan in the same event.
        mScaleDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        // Pan follows the centre of the fingers that stay down.
        float x = 0;
        float y = 0;
        int count = 0;
        for (int i = 0; i < event.getPointerCount(); i++) {
            // On ACTION_POINTER_UP the lifting finger is left out, so the stored centre moves to
            // the remaining fingers at once and the next move pans without a jump.
            if (action != MotionEvent.ACTION_POINTER_UP || i != event.getActionIndex()) {
                x += event.getX(i);
                y += event.getY(i);
                count++;
            }
        }
        x /= count;
        y /= count;
        switch (action) {
            case MotionEvent.ACTION_MOVE:
                // Pans by how far the centre has moved since the last event.
                mMatrix.postTranslate(x - mLastX, y - mLastY);
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                snapToFrame();
                break;
            default:
                // Down and pointer changes stop a running snap, so the fingers take over the
                // matrix from wherever the animation left it.
                if (mAnimator != null) {
                    mAnimator.cancel();
                }
                break;
        }
        mLastX = x;
        mLastY = y;
        return true;
    }

    /**
     * Animates the picture back to the nearest position where it covers the frame.
     */
    private void snapToFrame() {
        Matrix target = new Matrix(mMatrix);
        // Ratio of the cover scale to the current scale. A value above 1 means the picture is
        // zoomed out too far, so it is scaled up about the frame centre.
        float scale = coverScale() / target.mapRadius(1f);
        if (scale > 1f) {
            target.postScale(scale, scale, mFrame.centerX(), mFrame.centerY());
        }
        RectF image = new RectF(0, 0, mBitmap.getWidth(), mBitmap.getHeight());
        target.mapRect(image);
        // An edge of the picture that has moved inside the frame is pulled back to the frame edge,
        // e.g. image.left 120 with frame.left 100 gives dx -20. Because the picture is at least
        // frame size, only one side per axis can need this.
        float dx = image.left > mFrame.left ? mFrame.left - image.left : image.right < mFrame.right ? mFrame.right - image.right : 0;
        float dy = image.top > mFrame.top ? mFrame.top - image.top : image.bottom < mFrame.bottom ? mFrame.bottom - image.bottom : 0;
        target.postTranslate(dx, dy);
        final float[] from = new float[9];
        final float[] to = new float[9];
        final float[] now = new float[9];
        mMatrix.getValues(from);
        target.getValues(to);
        // All nine matrix values are interpolated linearly from the current placement to the
        // target. Between two uniform scale-and-move matrices this stays a uniform scale and move.
        mAnimator = ValueAnimator.ofFloat(0f, 1f).setDuration(mAnimDuration);
        mAnimator.addUpdateListener(animation -> {
            float f = animation.getAnimatedFraction();
            for (int i = 0; i < 9; i++) {
                now[i] = from[i] + (to[i] - from[i]) * f;
            }
            mMatrix.setValues(now);
            invalidate();
        });
        mAnimator.start();
    }
}
