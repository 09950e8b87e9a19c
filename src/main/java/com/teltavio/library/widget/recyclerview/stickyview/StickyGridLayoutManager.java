/*
 * The decoration registered while attached to a window calls drawSticky from onDrawOver, after all
 * rows are drawn. drawSticky walks back from the first visible row to the nearest full-width row,
 * binds a private holder from the adapter to it, lays it out at the list's inner width and paints
 * it at the top. The holder is kept between frames and rebound only when the title, its view type
 * or the width changes.
 */
package com.teltavio.library.widget.recyclerview.stickyview;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.teltavio.library.widget.recyclerview.HRecyclerView;
import com.teltavio.library.widget.recyclerview.adapter.BaseByRecyclerViewAdapter;

/**
 * GridLayoutManager that keeps the current section title pinned at the top while the rows under
 * it scroll; the next title pushes it up. Title rows are the rows that span the full width. The
 * pinned copy is a row of the given adapter, drawn over the list.
 */
public class StickyGridLayoutManager extends GridLayoutManager {
    private final BaseByRecyclerViewAdapter mAdapter;
    /**
     * The one holder drawn over the list, and the data index bound into it; -1 makes the next draw
     * bind it.
     */
    private RecyclerView.ViewHolder mHolder;
    private int mHolderIndex = -1;

    private final RecyclerView.ItemDecoration mStickyDecoration = new RecyclerView.ItemDecoration() {
        @Override
        public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            drawSticky(c, parent);
        }
    };

    public StickyGridLayoutManager(Context context, int spanCount, int orientation, BaseByRecyclerViewAdapter adapter) {
        super(context, spanCount, orientation, false);
        mAdapter = adapter;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        view.addItemDecoration(mStickyDecoration);
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        super.onDetachedFromWindow(view, recycler);
        view.removeItemDecoration(mStickyDecoration);
    }

    private boolean isSticky(int position) {
        // Depends on the SpanSizeLookup set on this manager; with the default lookup every span is
        // 1, so only a one-column grid has titles.
        return getSpanSizeLookup().getSpanSize(position) == getSpanCount();
    }

    @SuppressWarnings("unchecked")
    private void drawSticky(Canvas c, RecyclerView parent) {
        int first = findFirstVisibleItemPosition();
        // Rows below top are HRecyclerView's own rows: the walk never goes into them, and top is
        // subtracted to get a data index.
        int top = parent instanceof HRecyclerView ? ((HRecyclerView) parent).getCustomTopItemViewCount() : 0;
        int sticky = first;
        while (sticky >= top && !isSticky(sticky)) {
            sticky--;
        }
        // NO_POSITION is -1, below top, so the walk stops at once and nothing is drawn; nothing is
        // drawn either when no title sits above the first visible row.
        if (first == RecyclerView.NO_POSITION || sticky < top) {
            return;
        }
        // With one top row and the title at row 5, the adapter is asked for data index 4.
        int index = sticky - top;
        int type = mAdapter.getItemViewType(index);
        // A new view type needs a holder made for it, and resetting the index makes sure it gets
        // bound below.
        if (mHolder == null || mHolder.getItemViewType() != type) {
            mHolder = mAdapter.createViewHolder(parent, type);
            mHolderIndex = -1;
        }
        View view = mHolder.itemView;
        int width = parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight();
        // Bind, measure and layout are skipped while the title and width stay the same; the
        // laid-out view is just drawn again.
        if (mHolderIndex != index || view.getWidth() != width) {
            mAdapter.bindViewHolder(mHolder, index);
            mHolderIndex = index;
            // Exact width and unbounded height, so the title takes its natural height.
            view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            view.layout(0, 0, width, view.getMeasuredHeight());
        }
        // The next title, once it reaches the pinned one, pushes it up.
        int offset = 0;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            // With a pinned title 60 px high and the next title's top at 40, offset is -20 and the
            // pinned copy is drawn 20 px higher.
            if (position > sticky && isSticky(position) && child.getTop() < view.getHeight()) {
                offset = child.getTop() - view.getHeight();
                break;
            }
        }
        // save and restore keep the translation from reaching anything drawn after this.
        c.save();
        c.translate(parent.getPaddingLeft(), parent.getPaddingTop() + offset);
        view.draw(c);
        c.restore();
    }
}
