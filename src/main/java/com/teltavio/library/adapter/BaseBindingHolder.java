/*
 * Inflates a data-binding layout into a row holder and keeps its binding; each bind lets the
 * subclass fill the binding and then applies the changes at once.
 */
package com.teltavio.library.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teltavio.library.widget.recyclerview.adapter.BaseByViewHolder;

/**
 * Row holder over a data-binding layout; itemView is the binding's root.
 */
public abstract class BaseBindingHolder<T, B extends ViewDataBinding> extends BaseByViewHolder<T> {
    protected B binding;

    public BaseBindingHolder(ViewGroup parent, @LayoutRes int layoutId) {
        // attachToRoot is false, so the RecyclerView adds the row itself.
        this(DataBindingUtil.<B>inflate(LayoutInflater.from(parent.getContext()), layoutId, parent, false));
    }

    private BaseBindingHolder(B binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    protected abstract void onBindingView(BaseBindingHolder holder, T bean, int position);

    @Override
    protected void onBaseBindView(BaseByViewHolder<T> holder, T bean, int position) {
        onBindingView(this, bean, position);
        // Applies the values set in onBindingView immediately, not on the next frame.
        binding.executePendingBindings();
    }
}
