package com.teltavio.library.adapter;

import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.teltavio.library.widget.recyclerview.adapter.BaseByRecyclerViewAdapter;

/**
 * Adapter whose rows all use one data-binding layout, bound through bindView.
 */
public abstract class BaseBindingAdapter<T, B extends ViewDataBinding> extends BaseByRecyclerViewAdapter<T, BaseBindingHolder<T, B>> {
    private final int mLayoutId;

    public BaseBindingAdapter(@LayoutRes int layoutId) {
        mLayoutId = layoutId;
    }

    @NonNull
    @Override
    public BaseBindingHolder<T, B> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BaseBindingHolder<T, B>(parent, mLayoutId) {
            @Override
            protected void onBindingView(BaseBindingHolder holder, T bean, int position) {
                // binding is the holder's own field, the one inflated for this row.
                bindView(holder, bean, binding, position);
            }
        };
    }

    /**
     * position is the data index; data is null past the end of the data.
     */
    protected abstract void bindView(BaseBindingHolder holder, T data, B binding, int position);
}
