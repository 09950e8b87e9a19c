/*
 * Exposes the withdraw layout's account input, amount text, back and confirm buttons, title and
 * toolbar as final fields, plus a protected view-model slot. The static inflate and bind methods
 * route to ViewDataBinding.inflateInternal or bind with the activity_withdraw layout id. The
 * abstract setViewModel is left to the concrete subclass.
 */
package com.mibevo.answer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mibevo.answer.R;
import com.mibevo.answer.feature.balance.WithdrawViewModel;

/**
 * Binding for R.layout.activity_withdraw; holds 6 non-null views assigned once, plus the view model.
 */
public abstract class ActivityWithdrawBinding extends ViewDataBinding {
  /**
   * The only editable field; the other text fields are AppCompatTextView.
   */
  @NonNull
  public final AppCompatEditText account;

  @NonNull
  public final AppCompatTextView amount;

  @NonNull
  public final AppCompatImageButton back;

  @NonNull
  public final AppCompatButton confirmWithdrawal;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final Toolbar toolbar;

  @Bindable
  protected WithdrawViewModel mViewModel;

  /**
   * Parameters arrive in field-name order. The subclass fills each one from whichever slot
   * mapBindings gave its id.
   */
  protected ActivityWithdrawBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText account,
      AppCompatTextView amount,
      AppCompatImageButton back,
      AppCompatButton confirmWithdrawal,
      AppCompatTextView title,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.account = account;
    this.amount = amount;
    this.back = back;
    this.confirmWithdrawal = confirmWithdrawal;
    this.title = title;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable WithdrawViewModel viewModel);

  @Nullable
  public WithdrawViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which can be null if none was set through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_withdraw. With attachToRoot true the new root is added to root; with false
    // it only borrows root's layout parameters.
    return ViewDataBinding.<ActivityWithdrawBinding>inflateInternal(inflater, R.layout.activity_withdraw, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the result is detached and gets no parent layout parameters.
    return ViewDataBinding.<ActivityWithdrawBinding>inflateInternal(inflater, R.layout.activity_withdraw, null, false, component);
  }

  public static ActivityWithdrawBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWithdrawBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the ViewDataBinding.bind helper returns a generic binding.
    return (ActivityWithdrawBinding)bind(component, view, R.layout.activity_withdraw);
  }
}
