/*
 * getItemOffsets and onDraw both ask hasDivider, so the room reserved after a row and the bar
 * painted into it always fall on the same rows. Offsets add mHeight below a row in vertical mode
 * or to its right otherwise, and onDraw paints a bar of that thickness into the gap with the paint
 * set by setParam. The setters return the decoration so they chain, and are meant to be called
 * before the list draws.
 */
package com.teltavio.library.widget.recyclerview.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Divider after each row of a list (below it when vertical, right of it when horizontal), except
 * the first headerNoShowSize and the last footerNoShowSize rows (rows counted as the list shows
 * them, library rows included).
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
    private final Context mContext;
    /**
     * Compared with RecyclerView.VERTICAL, which is 1; any other value is handled as horizontal.
     */
    private final int mOrientation;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * One pixel thick until setParam; the paint keeps its default colour until then as well.
     */
    private int mHeight = 1;
    private float mLeftMargin;
    private float mRightMargin;
    private int mHeaderNoShowSize;
    private int mFooterNoShowSize;

    /**
     * @param orientation 1 = vertical list, 0 = horizontal
     */
    public SpacesItemDecoration(Context context, int orientation) {
        mContext = context;
        mOrientation = orientation;
    }

    public SpacesItemDecoration setNoShowDivider(int headerNoShowSize, int footerNoShowSize) {
        mHeaderNoShowSize = headerNoShowSize;
        mFooterNoShowSize = footerNoShowSize;
        return this;
    }

    /**
     * Colour resource, thickness in px and margins in px at both ends of the divider.
     */
    public SpacesItemDecoration setParam(@ColorRes int color, int height, float leftMargin, float rightMargin) {
        // The colour resource is resolved here, once, through the context given to the
        // constructor.
        mPaint.setColor(ContextCompat.getColor(mContext, color));
        mHeight = height;
        mLeftMargin = leftMargin;
        mRightMargin = rightMargin;
        return this;
    }

    private boolean hasDivider(View view, RecyclerView parent) {
        int position = parent.getChildAdapterPosition(view);
        int count = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
        // A view without an adapter position gives NO_POSITION, -1, which is below any head size
        // of 0 or more, so it gets no divider. With 5 items, head 1 and tail 1, only positions 1
        // to 3 get one.
        return position >= mHeaderNoShowSize && position < count - mFooterNoShowSize;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        if (hasDivider(view, parent)) {
            if (mOrientation == RecyclerView.VERTICAL) {
                outRect.set(0, 0, 0, mHeight);
            } else {
                outRect.set(0, 0, mHeight, 0);
            }
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Only attached children are visited, so only rows on screen are painted.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!hasDivider(child, parent)) {
                continue;
            }
            if (mOrientation == RecyclerView.VERTICAL) {
                // Adding the translation keeps the bar under a row that is being moved, for
                // example by an item animation.
                float top = child.getBottom() + child.getTranslationY();
                // The bar spans the list's padded width, shortened by the two margins.
                c.drawRect(parent.getPaddingLeft() + mLeftMargin, top,
                        parent.getWidth() - parent.getPaddingRight() - mRightMargin, top + mHeight, mPaint);
            } else {
                float left = child.getRight() + child.getTranslationX();
                // In horizontal mode the left and right margins are applied at the top and bottom
                // ends of the bar.
                c.drawRect(left, parent.getPaddingTop() + mLeftMargin, left + mHeight,
                        parent.getHeight() - parent.getPaddingBottom() - mRightMargin, mPaint);
            }
        }
    }
}
