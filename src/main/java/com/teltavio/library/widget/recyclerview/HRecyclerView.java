/*
 * Wraps the caller's adapter in WrapAdapter, which lays out a refresh header row, the data rows,
 * footer views and an optional load-more row, and turns row positions back into data indexes for
 * clicks. The row checks read mRefreshEnabled, mLoadMoreEnabled and the footer list directly, so
 * each toggle calls notifyDataSetChanged to rebuild the rows. The refresh header is one TextView
 * whose layout height is the pull state; onTouchEvent changes it while the list is pulled down at
 * its top, and setRefreshing sets it directly. Toggles made before setAdapter notify nothing.
 */
package com.teltavio.library.widget.recyclerview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView with pull-to-refresh, footer views and click dispatch. setAdapter wraps the given
 * adapter: rows are [refresh header][data rows][footer views][load more]. Listeners get data
 * indexes; the wrapped adapter's own notifications are taken as rows (data index +
 * getCustomTopItemViewCount()) and passed on unchanged.
 * <p>
 * Refresh is off until setOnRefreshListener (or setRefreshEnabled(true)); load more is off by
 * default. setRefreshing(true) shows the header and calls onRefresh() every time.
 */
public class HRecyclerView extends RecyclerView {
    /**
     * Fixed view types that getItemViewType returns for library rows; footers use TYPE_FOOTER plus
     * their list index. onCreateViewHolder treats these values as library rows, so inner adapter
     * types must stay clear of them.
     */
    private static final int TYPE_REFRESH = 100000;
    private static final int TYPE_LOAD_MORE = 100001;
    private static final int TYPE_FOOTER = 100100;
    /**
     * The header grows by half the finger's travel: 100px of drag adds 50px.
     */
    private static final float DRAG_RATE = 2f;

    private final List<View> mFooterViews = new ArrayList<>();
    private final TextView mRefreshHeader;
    private final TextView mLoadMoreView;
    /**
     * 50dp, used as the full header height, the pull threshold for refresh, and the height of the
     * load-more row.
     */
    private final int mRefreshHeight;
    private WrapAdapter mWrapAdapter;
    private boolean mRefreshEnabled;
    private boolean mLoadMoreEnabled;
    private boolean mRefreshing;
    /**
     * -1 marks that no gesture is being tracked, so the next event takes its own Y as the start.
     */
    private float mLastY = -1;
    private OnRefreshListener mOnRefreshListener;
    private OnItemClickListener mOnItemClickListener;
    private OnItemChildClickListener mOnItemChildClickListener;

    public HRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public HRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mRefreshHeight = (int) (50 * getResources().getDisplayMetrics().density);
        // The header starts at height 0, so it stays hidden until pulled or refreshing.
        mRefreshHeader = createRowView(0);
        mLoadMoreView = createRowView(mRefreshHeight);
        mLoadMoreView.setText("加载更多");
    }

    private TextView createRowView(int height) {
        TextView view = new TextView(getContext());
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.GRAY);
        view.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        return view;
    }

    /**
     * Without a layout manager from XML or code, the list is a vertical LinearLayoutManager.
     */
    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        if (getLayoutManager() == null) {
            // Set before super.setAdapter, so WrapAdapter.onAttachedToRecyclerView already sees a
            // layout manager.
            setLayoutManager(new LinearLayoutManager(getContext()));
        }
        // Each call builds a new WrapAdapter, which registers its own observer on the inner
        // adapter. Null clears the list.
        mWrapAdapter = adapter == null ? null : new WrapAdapter(adapter);
        super.setAdapter(mWrapAdapter);
    }

    public void setRefreshEnabled(boolean enabled) {
        mRefreshEnabled = enabled;
        notifyRowsChanged();
    }

    public void setLoadMoreEnabled(boolean enabled) {
        mLoadMoreEnabled = enabled;
        notifyRowsChanged();
    }

    /**
     * Also turns refresh on.
     */
    public void setOnRefreshListener(OnRefreshListener listener) {
        mOnRefreshListener = listener;
        setRefreshEnabled(true);
    }

    /**
     * true shows the refreshing header and calls onRefresh() (also when already refreshing); false
     * collapses the header.
     */
    public void setRefreshing(boolean refreshing) {
        // A refresh only starts while refresh is enabled. setRefreshing(true) with refresh off
        // collapses the header and calls no listener.
        mRefreshing = refreshing && mRefreshEnabled;
        setHeaderHeight(mRefreshing ? mRefreshHeight : 0);
        if (mRefreshing && mOnRefreshListener != null) {
            mOnRefreshListener.onRefresh();
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        mOnItemChildClickListener = listener;
    }

    /**
     * Called by a row holder's registered child; adapterPosition is the row.
     */
    public void performItemChildClick(View view, int adapterPosition) {
        if (mOnItemChildClickListener != null && adapterPosition != NO_POSITION) {
            // Converts the row to a data index by subtracting the header row, e.g. row 3 with
            // refresh on gives index 2.
            mOnItemChildClickListener.onItemChildClick(view, adapterPosition - getCustomTopItemViewCount());
        }
    }

    /**
     * A row after the data rows, shown also when there is no data.
     */
    public void addFooterView(View view) {
        mFooterViews.add(view);
        notifyRowsChanged();
    }

    public int getCustomTopItemViewCount() {
        // The refresh header is the only row above the data, and it exists only while refresh is
        // enabled.
        return mRefreshEnabled ? 1 : 0;
    }

    public boolean isRefreshHeader(int position) {
        return mRefreshEnabled && position == 0;
    }

    /**
     * No header views are added by callers, so no row is one.
     */
    public boolean isHeaderView(int position) {
        return false;
    }

    public boolean isFootView(int position) {
        // Footers start right after the data rows. With refresh on, 5 items and 2 footers, rows 6
        // and 7 are footers.
        int start = getCustomTopItemViewCount() + innerCount();
        return position >= start && position < start + mFooterViews.size();
    }

    public boolean isLoadMoreView(int position) {
        // When enabled, load more is the last row of the wrapped adapter.
        return mLoadMoreEnabled && mWrapAdapter != null && position == mWrapAdapter.getItemCount() - 1;
    }

    /**
     * There is no empty-state row.
     */
    public boolean isStateView(int position) {
        return false;
    }

    private int innerCount() {
        return mWrapAdapter == null ? 0 : mWrapAdapter.mInner.getItemCount();
    }

    private void notifyRowsChanged() {
        if (mWrapAdapter != null) {
            mWrapAdapter.notifyDataSetChanged();
        }
    }

    private void setHeaderHeight(int height) {
        ViewGroup.LayoutParams lp = mRefreshHeader.getLayoutParams();
        // Negative heights from an upward drag are clamped to 0.
        lp.height = Math.max(0, height);
        mRefreshHeader.setLayoutParams(lp);
        // The label is chosen in this order: refreshing, pulled to at least full height, or still
        // pulling.
        mRefreshHeader.setText(mRefreshing ? "正在刷新..." : lp.height >= mRefreshHeight ? "释放立即刷新" : "下拉刷新");
    }

    /**
     * Pulling down at the top grows the header; letting go past its full height refreshes.
     */
    @Override
    public boolean onTouchEvent(MotionEvent e) {
        int action = e.getActionMasked();
        // The first event after a reset, and any down, sets the start Y, so dy is 0 for that
        // event.
        if (mLastY == -1 || action == MotionEvent.ACTION_DOWN) {
            mLastY = e.getRawY();
        }
        // Uses screen Y, divided by DRAG_RATE.
        float dy = (e.getRawY() - mLastY) / DRAG_RATE;
        mLastY = e.getRawY();
        // No pulling while a refresh is running or while refresh is off.
        boolean pullable = mRefreshEnabled && !mRefreshing;
        int height = mRefreshHeader.getLayoutParams().height;
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            mLastY = -1;
            // Releasing at full height starts the refresh and keeps the header at 50dp; a shorter
            // pull collapses it.
            if (pullable && height >= mRefreshHeight) {
                setRefreshing(true);
            } else if (pullable && height > 0) {
                setHeaderHeight(0);
            }
        } else if (action == MotionEvent.ACTION_MOVE && pullable && isHeaderOnTop() && (dy > 0 || height > 0)) {
            setHeaderHeight(height + (int) dy);
            // While the header stays open after this move, the list does not scroll. Once the
            // header closes, the event goes on to RecyclerView as usual.
            if (height + dy > 0) {
                // The header takes the move instead of the list.
                return false;
            }
        }
        return super.onTouchEvent(e);
    }

    /**
     * The list is at its top: the refresh header is attached there (it is recycled once it
     * scrolls off).
     */
    private boolean isHeaderOnTop() {
        // A null parent means the header holder is not laid out. A top at or below the padding
        // means nothing is scrolled above it.
        return mRefreshHeader.getParent() != null && mRefreshHeader.getTop() >= getPaddingTop();
    }

    public interface OnRefreshListener {
        void onRefresh();
    }

    public interface OnItemClickListener {
        void onClick(View view, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(View view, int position);
    }

    /**
     * Adds the library rows around the caller's adapter.
     */
    @SuppressWarnings("unchecked")
    private class WrapAdapter extends Adapter<ViewHolder> {
        /**
         * Raw Adapter type, so holders can be passed back to the inner adapter's methods through
         * unchecked calls.
         */
        final Adapter mInner;

        WrapAdapter(Adapter inner) {
            mInner = inner;
            // Registered once per WrapAdapter on the inner adapter; each callback re-notifies
            // observers of the wrapper.
            mInner.registerAdapterDataObserver(new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int start, int count) {
                    notifyItemRangeChanged(start, count);
                }

                @Override
                public void onItemRangeChanged(int start, int count, @Nullable Object payload) {
                    notifyItemRangeChanged(start, count, payload);
                }

                @Override
                public void onItemRangeInserted(int start, int count) {
                    notifyItemRangeInserted(start, count);
                }

                @Override
                public void onItemRangeRemoved(int start, int count) {
                    notifyItemRangeRemoved(start, count);
                }

                @Override
                public void onItemRangeMoved(int from, int to, int count) {
                    notifyItemMoved(from, to);
                }
            });
        }

        @Override
        public int getItemCount() {
            // For example, refresh on, 5 data items, 2 footers and load more on give 1 + 5 + 2 + 1
            // = 9 rows.
            return getCustomTopItemViewCount() + mInner.getItemCount() + mFooterViews.size() + (mLoadMoreEnabled ? 1 : 0);
        }

        @Override
        public int getItemViewType(int position) {
            // Library rows are tested first. Any remaining row is a data row, and its type comes
            // from the inner adapter at the data index.
            if (isRefreshHeader(position)) {
                return TYPE_REFRESH;
            }
            if (isLoadMoreView(position)) {
                return TYPE_LOAD_MORE;
            }
            if (isFootView(position)) {
                // Footer index is the row minus the header row minus the data rows. In the example
                // above, row 6 gives TYPE_FOOTER + 0.
                return TYPE_FOOTER + position - getCustomTopItemViewCount() - mInner.getItemCount();
            }
            return mInner.getItemViewType(position - getCustomTopItemViewCount());
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType == TYPE_REFRESH) {
                // Library rows reuse their single view instance. ViewHolder is abstract, so an
                // empty anonymous subclass wraps it.
                return new ViewHolder(mRefreshHeader) {
                };
            }
            if (viewType == TYPE_LOAD_MORE) {
                return new ViewHolder(mLoadMoreView) {
                };
            }
            if (viewType >= TYPE_FOOTER && viewType < TYPE_FOOTER + mFooterViews.size()) {
                return new ViewHolder(mFooterViews.get(viewType - TYPE_FOOTER)) {
                };
            }
            ViewHolder holder = mInner.onCreateViewHolder(parent, viewType);
            // The click reads the holder's position at click time, not at creation, so it follows
            // rows that have moved. A NO_POSITION click during a pending update is dropped.
            holder.itemView.setOnClickListener(v -> {
                int position = holder.getAdapterPosition();
                if (mOnItemClickListener != null && position != NO_POSITION) {
                    mOnItemClickListener.onClick(v, position - getCustomTopItemViewCount());
                }
            });
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            int index = position - getCustomTopItemViewCount();
            // Only data rows reach the inner adapter; library rows have nothing to bind.
            if (index >= 0 && index < mInner.getItemCount()) {
                mInner.onBindViewHolder(holder, index);
            }
        }

        /**
         * Library rows span the whole grid; the caller's adapter attaches after, so a span lookup
         * of its own replaces this one.
         */
        @Override
        public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
            LayoutManager manager = recyclerView.getLayoutManager();
            if (manager instanceof GridLayoutManager) {
                GridLayoutManager grid = (GridLayoutManager) manager;
                grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        // Header, footer and load-more rows take the full span count; data rows
                        // take one span.
                        return isRefreshHeader(position) || isFootView(position) || isLoadMoreView(position)
                                ? grid.getSpanCount() : 1;
                    }
                });
            }
            mInner.onAttachedToRecyclerView(recyclerView);
        }

        @Override
        public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
            mInner.onDetachedFromRecyclerView(recyclerView);
        }
    }
}
