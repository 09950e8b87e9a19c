/*
 * Typed handle for the earnings total row layout, exposing three text views. Static factories
 * inflate item_earnings_total or bind an existing view of it. Factories lacking a component add
 * the default one and defer to deprecated twins that call inflateInternal or the base bind. Views
 * are fixed at construction in the order integral, integralDesc, integralTime.
 */
package com.mibevo.answer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mibevo.answer.R;

/**
 * Binding for item_earnings_total; the layout declares no variables.
 */
public abstract class ItemEarningsTotalBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView integral;

  @NonNull
  public final AppCompatTextView integralDesc;

  @NonNull
  public final AppCompatTextView integralTime;

  /**
   * A subclass supplies _localFieldCount and the three views; nothing in this layout is observed.
   */
  protected ItemEarningsTotalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView integral,
      AppCompatTextView integralDesc,
      AppCompatTextView integralTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.integral = integral;
    this.integralDesc = integralDesc;
    this.integralTime = integralTime;
  }

  @NonNull
  public static ItemEarningsTotalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component, then delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEarningsTotalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the row to root; false uses root only for layout parameters.
    return ViewDataBinding.<ItemEarningsTotalBinding>inflateInternal(inflater, R.layout.item_earnings_total, root, attachToRoot, component);
  }

  @NonNull
  public static ItemEarningsTotalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEarningsTotalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment.
    return ViewDataBinding.<ItemEarningsTotalBinding>inflateInternal(inflater, R.layout.item_earnings_total, null, false, component);
  }

  @NonNull
  public static ItemEarningsTotalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEarningsTotalBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only works for a view inflated from item_earnings_total, because the base bind
    // picks the binding class by layout id.
    return (ItemEarningsTotalBinding)bind(component, view, R.layout.item_earnings_total);
  }
}
