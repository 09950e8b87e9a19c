/*
 * Gives typed access to the views of the today-answer layout and a nullable TodayAnswerViewModel
 * slot. The inflate and bind methods go through the data binding library for
 * R.layout.activity_today_answer, which returns the concrete subclass that assigns every field in
 * its constructor. Screen code inflates or binds, fills todayList and the total texts through
 * these fields, and passes a view model through the abstract setter.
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
import com.mibevo.answer.feature.total.teacher.TodayAnswerViewModel;

public abstract class ActivityTodayAnswerBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageButton back;

  @NonNull
  public final AppCompatTextView title;

  /**
   * HRecyclerView comes from the com.teltavio library; this class only keeps the reference.
   */
  @NonNull
  public final HRecyclerView todayList;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView total;

  @NonNull
  public final AppCompatTextView totalTip;

  /**
   * Last view model passed to setViewModel, returned as is by getViewModel; null until set.
   */
  @Bindable
  protected TodayAnswerViewModel mViewModel;

  /**
   * Subclasses must pass views in this order; title, total and totalTip share a type, so a swapped
   * argument would compile but bind the wrong text view.
   */
  protected ActivityTodayAnswerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageButton back, AppCompatTextView title, HRecyclerView todayList, Toolbar toolbar,
      AppCompatTextView total, AppCompatTextView totalTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.title = title;
    this.todayList = todayList;
    this.toolbar = toolbar;
    this.total = total;
    this.totalTip = totalTip;
  }

  public abstract void setViewModel(@Nullable TodayAnswerViewModel viewModel);

  @Nullable
  public TodayAnswerViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityTodayAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component, which is null unless set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTodayAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, a non-null root only supplies layout params to the returned view.
    return ViewDataBinding.<ActivityTodayAnswerBinding>inflateInternal(inflater, R.layout.activity_today_answer, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTodayAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTodayAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent; the caller must attach the returned root itself.
    return ViewDataBinding.<ActivityTodayAnswerBinding>inflateInternal(inflater, R.layout.activity_today_answer, null, false, component);
  }

  public static ActivityTodayAnswerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTodayAnswerBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from activity_today_answer; the cast relies on the library mapping
    // that layout to this type.
    return (ActivityTodayAnswerBinding)bind(component, view, R.layout.activity_today_answer);
  }
}
