package com.teltavio.library.widget.recyclerview.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.teltavio.library.widget.recyclerview.HRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter over a list the caller owns (the same instance is kept). Positions it hands to
 * subclasses are data indexes; the notifications it sends are HRecyclerView rows, i.e. data index
 * plus getCustomTopItemViewCount().
 */
public abstract class BaseByRecyclerViewAdapter<T, K extends BaseByViewHolder<T>> extends RecyclerView.Adapter<K> {

    private List<T> mData;
    private RecyclerView mRecyclerView;

    public BaseByRecyclerViewAdapter() {
    }

    public BaseByRecyclerViewAdapter(List<T> data) {
        mData = data;
    }

    public List<T> getData() {
        return mData;
    }

    /**
     * null past the end of the data.
     */
    public T getItemData(int position) {
        return mData != null && position >= 0 && position < mData.size() ? mData.get(position) : null;
    }

    public void setNewData(List<T> data) {
        mData = data;
        notifyDataSetChanged();
    }

    public void addData(T item) {
        if (mData == null) {
            mData = new ArrayList<>();
        }
        mData.add(item);
        // The row notified is the new last data index moved past the HRecyclerView's top rows;
        // with 3 items and 1 top row that is row 3.
        notifyItemInserted(mData.size() - 1 + getCustomTopItemViewCount());
    }

    /**
     * Redraws everything, so it is safe after a silent clear().
     */
    public void addData(List<? extends T> data) {
        if (mData == null) {
            mData = new ArrayList<>();
        }
        mData.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Falls back to a full redraw when the row count did not drop by one (a capped getItemCount).
     */
    public void removeData(int position) {
        // The count is read before the removal so the check below can tell whether the list shrank
        // by exactly one row.
        int count = getItemCount();
        mData.remove(position);
        if (getItemCount() == count - 1) {
            int row = position + getCustomTopItemViewCount();
            notifyItemRemoved(row);
            // Rows from the removed one to the end are rebound so they get their new positions;
            // removing index 1 of 5 with 1 top row removes row 2 and refreshes 3 rows from row 2.
            notifyItemRangeChanged(row, getItemCount() - position);
        } else {
            notifyDataSetChanged();
        }
    }

    /**
     * Empties the data without notifying; the caller redraws (or adds data, which does).
     */
    public void clear() {
        if (mData != null) {
            mData.clear();
        }
    }

    /**
     * Rows the attached HRecyclerView shows before the first data row; 0 when not attached.
     */
    public int getCustomTopItemViewCount() {
        // Read through the attached view on every call, so notifications sent while detached carry
        // no offset.
        return mRecyclerView instanceof HRecyclerView ? ((HRecyclerView) mRecyclerView).getCustomTopItemViewCount() : 0;
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        mRecyclerView = recyclerView;
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        mRecyclerView = null;
    }

    @Override
    public void onBindViewHolder(@NonNull K holder, int position) {
        // Goes through getItemData, so a position past the data binds null instead of throwing.
        holder.onBaseBindView(holder, getItemData(position), position);
    }
}
