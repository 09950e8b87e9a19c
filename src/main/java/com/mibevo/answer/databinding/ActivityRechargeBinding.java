/*
 * Holds typed references to the seven views of the activity_recharge layout and a
 * RechargeViewModel slot for it. The views arrive through the protected constructor from
 * ActivityRechargeBindingImpl, which also implements setViewModel; getViewModel just returns the
 * stored reference. Every inflate and bind overload ends in ViewDataBinding with
 * R.layout.activity_recharge. Those without a component argument take DataBindingUtil's default
 * one.
 */
package com.mibevo.answer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teltavio.library.widget.recyclerview.HRecyclerView;
import com.mibevo.answer.R;
import com.mibevo.answer.feature.amount.RechargeViewModel;

public abstract class ActivityRechargeBinding extends ViewDataBinding {
  /**
   * An HRecyclerView from com.teltavio.library, so the layout has to use that class for the cast
   * in ActivityRechargeBindingImpl to succeed.
   */
  @NonNull
  public final HRecyclerView amountList;

  @NonNull
  public final AppCompatImageButton back;

  @NonNull
  public final AppCompatButton confirmRecharge;

  @NonNull
  public final AppCompatTextView detail;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView total;

  /**
   * Stays null until ActivityRechargeBindingImpl.setViewModel stores a value.
   */
  @Bindable
  protected RechargeViewModel mViewModel;

  /**
   * Each argument lands in the field of the same name. Because detail, title and total are all
   * AppCompatTextView, a swapped pair would still type-check and bind the wrong view.
   */
  protected ActivityRechargeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HRecyclerView amountList, AppCompatImageButton back, AppCompatButton confirmRecharge,
      AppCompatTextView detail, AppCompatTextView title, Toolbar toolbar, AppCompatTextView total) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountList = amountList;
    this.back = back;
    this.confirmRecharge = confirmRecharge;
    this.detail = detail;
    this.title = title;
    this.toolbar = toolbar;
    this.total = total;
  }

  public abstract void setViewModel(@Nullable RechargeViewModel viewModel);

  @Nullable
  public RechargeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns a binding whose fields are already filled. With attachToRoot false, the caller must
    // add the root view to a parent itself.
    return ViewDataBinding.<ActivityRechargeBinding>inflateInternal(inflater, R.layout.activity_recharge, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view is inflated detached and without layout params.
    return ViewDataBinding.<ActivityRechargeBinding>inflateInternal(inflater, R.layout.activity_recharge, null, false, component);
  }

  public static ActivityRechargeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRechargeBinding bind(@NonNull View view, @Nullable Object component) {
    // bind expects the root of an already inflated activity_recharge layout.
    return (ActivityRechargeBinding)bind(component, view, R.layout.activity_recharge);
  }
}
