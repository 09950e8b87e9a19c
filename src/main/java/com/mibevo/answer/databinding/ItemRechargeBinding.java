/*
 * Exposes the rechargeType and rechargeTypeDesc text views of item_recharge together with static
 * inflate and bind entry points. All of them hand R.layout.item_recharge to ViewDataBinding. When
 * the caller gives no component, they fall back to DataBindingUtil's default component.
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
 * Binding for item_recharge; the layout declares no variables.
 */
public abstract class ItemRechargeBinding extends ViewDataBinding {
  /**
   * Both view fields are final and assigned once in the constructor.
   */
  @NonNull
  public final AppCompatTextView rechargeType;

  @NonNull
  public final AppCompatTextView rechargeTypeDesc;

  /**
   * _localFieldCount goes straight to ViewDataBinding and sizes its tracking of observed fields.
   */
  protected ItemRechargeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView rechargeType,
      AppCompatTextView rechargeTypeDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rechargeType = rechargeType;
    this.rechargeTypeDesc = rechargeTypeDesc;
  }

  @NonNull
  public static ItemRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The deprecated overload that the three-argument inflate forwards to.
   */
  @NonNull
  @Deprecated
  public static ItemRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRechargeBinding>inflateInternal(inflater, R.layout.item_recharge, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and does not attach, so the caller must place the returned root.
    return ViewDataBinding.<ItemRechargeBinding>inflateInternal(inflater, R.layout.item_recharge, null, false, component);
  }

  @NonNull
  public static ItemRechargeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the bound result, so the view must have been inflated from item_recharge.
   */
  @NonNull
  @Deprecated
  public static ItemRechargeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemRechargeBinding)bind(component, view, R.layout.item_recharge);
  }
}
