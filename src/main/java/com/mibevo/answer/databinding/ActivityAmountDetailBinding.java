/*
 * Gives typed access to the views of the activity_amount_detail layout and holds a slot for an
 * AmountDetailViewModel. All the static inflate and bind methods pass this layout id to
 * ViewDataBinding's inflateInternal or bind, which returns the concrete subclass that fills in the
 * four view fields. The view model is set through the abstract setViewModel and read back with
 * getViewModel.
 */
package com.mibevo.answer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teltavio.library.widget.recyclerview.HRecyclerView;
import com.mibevo.answer.R;
import com.mibevo.answer.feature.amount.AmountDetailViewModel;

public abstract class ActivityAmountDetailBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageButton back;

  @NonNull
  public final HRecyclerView recordList;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Read by getViewModel and written only by a subclass's setViewModel, so it stays null until
   * that is called.
   */
  @Bindable
  protected AmountDetailViewModel mViewModel;

  /**
   * Receives views that are already resolved and stores them in final fields, so a binding is tied
   * to one view tree for its whole life.
   */
  protected ActivityAmountDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageButton back, HRecyclerView recordList, AppCompatTextView title, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.recordList = recordList;
    this.title = title;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable AmountDetailViewModel viewModel);

  @Nullable
  public AmountDetailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityAmountDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAmountDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAmountDetailBinding>inflateInternal(inflater, R.layout.activity_amount_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAmountDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAmountDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent with attachToRoot false, so the inflated root comes back detached and
    // the caller must add it to a parent.
    return ViewDataBinding.<ActivityAmountDetailBinding>inflateInternal(inflater, R.layout.activity_amount_detail, null, false, component);
  }

  public static ActivityAmountDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAmountDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for a view that is already inflated; the cast assumes the view came
    // from activity_amount_detail.
    return (ActivityAmountDetailBinding)bind(component, view, R.layout.activity_amount_detail);
  }
}
