/*
 * Offers typed access to the six views of the activity_remaining_time layout and keeps a
 * RemainingTimeViewModel for it. A subclass supplies the views through the protected constructor
 * and implements setViewModel, and getViewModel returns what was last stored. The static inflate
 * overloads build the view tree from R.layout.activity_remaining_time through ViewDataBinding. The
 * bind overloads wrap a view already inflated from that layout, using DataBindingUtil's default
 * component when none is passed.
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
import com.mibevo.answer.feature.remaining.RemainingTimeViewModel;

public abstract class ActivityRemainingTimeBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageButton back;

  @NonNull
  public final AppCompatTextView recharge;

  @NonNull
  public final AppCompatTextView remainTime;

  /**
   * Typed as HRecyclerView from com.teltavio.library, so the layout must declare that class.
   */
  @NonNull
  public final HRecyclerView remainingList;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Null until a subclass's setViewModel assigns it.
   */
  @Bindable
  protected RemainingTimeViewModel mViewModel;

  /**
   * Views are stored in the order given. recharge, remainTime and title share the
   * AppCompatTextView type, so type checks do not catch a mix-up in their order.
   */
  protected ActivityRemainingTimeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageButton back, AppCompatTextView recharge,
      AppCompatTextView remainTime, HRecyclerView remainingList, AppCompatTextView title,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.recharge = recharge;
    this.remainTime = remainTime;
    this.remainingList = remainingList;
    this.title = title;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable RemainingTimeViewModel viewModel);

  @Nullable
  public RemainingTimeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityRemainingTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component, keeping root and attachToRoot as given.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRemainingTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRemainingTimeBinding>inflateInternal(inflater, R.layout.activity_remaining_time, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRemainingTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRemainingTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns the root detached.
    return ViewDataBinding.<ActivityRemainingTimeBinding>inflateInternal(inflater, R.layout.activity_remaining_time, null, false, component);
  }

  public static ActivityRemainingTimeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRemainingTimeBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id is fixed here, so the view has to be the root of an activity_remaining_time
    // layout.
    return (ActivityRemainingTimeBinding)bind(component, view, R.layout.activity_remaining_time);
  }
}
