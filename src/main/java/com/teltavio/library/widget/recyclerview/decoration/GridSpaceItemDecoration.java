/*
 * Offsets are worked out per cell from its span index, so each column gives up the same total
 * width and every gap between neighbours comes to one spacing.
 */
package com.teltavio.library.widget.recyclerview.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Equal gaps between the cells of a grid (span count from its GridLayoutManager), with or without
 * the outer edge. The first headerNoShowSize and last footerNoShowSize rows get none.
 */
public class GridSpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int mSpacing;
    private final boolean mIncludeEdge;
    private int mHeaderNoShowSize;
    private int mFooterNoShowSize;

    public GridSpaceItemDecoration(int spacing, boolean includeEdge) {
        mSpacing = spacing;
        mIncludeEdge = includeEdge;
    }

    public GridSpaceItemDecoration setNoShowSpace(int headerNoShowSize, int footerNoShowSize) {
        mHeaderNoShowSize = headerNoShowSize;
        mFooterNoShowSize = footerNoShowSize;
        return this;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        // Rows in the skipped head or tail get no offsets; with 10 items and a footer size of 2,
        // positions 8 and 9 are skipped.
        int position = parent.getChildAdapterPosition(view);
        int count = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
        if (position < mHeaderNoShowSize || position >= count - mFooterNoShowSize) {
            return;
        }
        // Without a GridLayoutManager every cell counts as column 0 of one, which gives plain list
        // spacing.
        int spanCount = 1;
        int column = 0;
        if (parent.getLayoutManager() instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
            column = ((GridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex();
        }
        // Counted from the first decorated row, so the first spanCount of them form the top row
        // when each item takes one span.
        int index = position - mHeaderNoShowSize;
        if (mIncludeEdge) {
            // With spacing 30 and 3 columns: column 0 gets left 30, right 10; column 1 gets 20,
            // 20; column 2 gets 10, 30. Neighbours add up to 30 between them.
            outRect.left = mSpacing - column * mSpacing / spanCount;
            outRect.right = (column + 1) * mSpacing / spanCount;
            outRect.top = index < spanCount ? mSpacing : 0;
            outRect.bottom = mSpacing;
        } else {
            // Same 30 and 3 columns without the edge: column 0 gets left 0, right 20; column 1
            // gets 10, 10; column 2 gets 20, 0.
            outRect.left = column * mSpacing / spanCount;
            outRect.right = mSpacing - (column + 1) * mSpacing / spanCount;
            outRect.top = index >= spanCount ? mSpacing : 0;
        }
    }
}
