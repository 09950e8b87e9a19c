/*
 * Gives typed access to the eight views of activity_balance, including the balance and tip texts,
 * the detail text and the withdraw button, and holds a slot for a BalanceViewModel. The concrete
 * subclass receives the resolved views through the constructor. Callers get instances through
 * inflate or bind, all of which pass this layout id to ViewDataBinding.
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

import com.mibevo.answer.R;
import com.mibevo.answer.feature.balance.BalanceViewModel;

public abstract class ActivityBalanceBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageButton back;

  @NonNull
  public final AppCompatTextView balance;

  @NonNull
  public final AppCompatTextView balanceTip;

  @NonNull
  public final AppCompatTextView detail;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatButton withdraw;

  @NonNull
  public final AppCompatTextView withdrawTip;

  /**
   * Stays null until a subclass stores one through setViewModel.
   */
  @Bindable
  protected BalanceViewModel mViewModel;

  /**
   * Five parameters are AppCompatTextView, so the compiler cannot catch a swapped argument, and
   * the order must match the subclass's call.
   */
  protected ActivityBalanceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageButton back, AppCompatTextView balance, AppCompatTextView balanceTip,
      AppCompatTextView detail, AppCompatTextView title, Toolbar toolbar,
      AppCompatButton withdraw, AppCompatTextView withdrawTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.balance = balance;
    this.balanceTip = balanceTip;
    this.detail = detail;
    this.title = title;
    this.toolbar = toolbar;
    this.withdraw = withdraw;
    this.withdrawTip = withdrawTip;
  }

  public abstract void setViewModel(@Nullable BalanceViewModel viewModel);

  @Nullable
  public BalanceViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate route ends in inflateInternal with R.layout.activity_balance; with
    // attachToRoot true, the new view is added to root.
    return ViewDataBinding.<ActivityBalanceBinding>inflateInternal(inflater, R.layout.activity_balance, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns the root view unattached.
    return ViewDataBinding.<ActivityBalanceBinding>inflateInternal(inflater, R.layout.activity_balance, null, false, component);
  }

  public static ActivityBalanceBinding bind(@NonNull View view) {
    // Uses the default component and leaves the lookup to the deprecated overload below.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBalanceBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding associated with this activity_balance view, cast to this type.
    return (ActivityBalanceBinding)bind(component, view, R.layout.activity_balance);
  }
}
