/*
 * Typed handle on item_remaining_time, exposing three text views named integral, integralDesc and
 * integralTime. Inflation and binding both go through ViewDataBinding with
 * R.layout.item_remaining_time, and the overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated forms. The constructor takes the views
 * in the order integral, integralDesc, integralTime, which the subclass must match when casting
 * its mapped slots.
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
 * Binding for item_remaining_time; the layout declares no variables.
 */
public abstract class ItemRemainingTimeBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView integral;

  @NonNull
  public final AppCompatTextView integralDesc;

  @NonNull
  public final AppCompatTextView integralTime;

  /**
   * Parameter order does not follow slot order: the subclass passes slot 2, then slot 1, then slot
   * 3.
   */
  protected ItemRemainingTimeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView integral,
      AppCompatTextView integralDesc,
      AppCompatTextView integralTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.integral = integral;
    this.integralDesc = integralDesc;
    this.integralTime = integralTime;
  }

  @NonNull
  public static ItemRemainingTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRemainingTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Root may be null; with a parent and attachToRoot false, the view only borrows the parent's
    // layout params.
    return ViewDataBinding.<ItemRemainingTimeBinding>inflateInternal(inflater, R.layout.item_remaining_time, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRemainingTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRemainingTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemRemainingTimeBinding>inflateInternal(inflater, R.layout.item_remaining_time, null, false, component);
  }

  @NonNull
  public static ItemRemainingTimeBinding bind(@NonNull View view) {
    // Wraps an already inflated item_remaining_time view instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRemainingTimeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemRemainingTimeBinding)bind(component, view, R.layout.item_remaining_time);
  }
}
