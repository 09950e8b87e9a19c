/*
 * Base row holder for BaseByRecyclerViewAdapter: a subclass fills its row in onBaseBindView and
 * reaches children through getView, which keeps each id's view so later binds of a recycled row
 * skip findViewById. setText and addOnClickListener return the holder so calls chain, and child
 * taps are passed to the HRecyclerView holding the row.
 */
package com.teltavio.library.widget.recyclerview.adapter;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.teltavio.library.widget.recyclerview.HRecyclerView;

public abstract class BaseByViewHolder<T> extends RecyclerView.ViewHolder {

    /**
     * Keyed by view id; an id the row lacks is stored as null and looked up again on the next
     * call.
     */
    private final SparseArray<View> mViews = new SparseArray<>();

    public BaseByViewHolder(ViewGroup parent, @LayoutRes int layoutRes) {
        this(LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false));
    }

    public BaseByViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    /**
     * Binds one row; position is the data index, bean is null past the end of the data.
     */
    protected abstract void onBaseBindView(BaseByViewHolder<T> holder, T bean, int position);

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(@IdRes int id) {
        View view = mViews.get(id);
        if (view == null) {
            view = itemView.findViewById(id);
            mViews.put(id, view);
        }
        // Unchecked: a wrong V only fails with ClassCastException where the caller assigns the
        // result.
        return (V) view;
    }

    public BaseByViewHolder<T> setText(@IdRes int id, CharSequence text) {
        TextView view = getView(id);
        view.setText(text);
        return this;
    }

    /**
     * Taps on that child go to the HRecyclerView's OnItemChildClickListener with the row's data
     * index, read at click time.
     */
    public BaseByViewHolder<T> addOnClickListener(@IdRes int id) {
        View view = getView(id);
        if (view != null) {
            // The position is read inside the listener, at tap time, so it follows moves made
            // since the bind; outside an HRecyclerView the tap does nothing.
            view.setOnClickListener(v -> {
                ViewParent parent = itemView.getParent();
                if (parent instanceof HRecyclerView) {
                    ((HRecyclerView) parent).performItemChildClick(v, getAdapterPosition());
                }
            });
        }
        return this;
    }
}
