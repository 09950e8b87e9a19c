/*
 * Typed handle for the total-study layout. It exposes the back button, title, toolbar, the total
 * text and its tip text, and the HRecyclerView total list as public final views, plus a bindable
 * slot for a TotalStudyViewModel. The concrete subclass supplies the views through the protected
 * constructor and implements setViewModel. Instances come from the inflate overloads, which end in
 * inflateInternal with R.layout.activity_total_study, or from bind on an existing root. Overloads
 * without a component argument use DataBindingUtil's default component.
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

import com.mibevo.answer.R;
import com.mibevo.answer.feature.total.student.TotalStudyViewModel;
import com.teltavio.library.widget.recyclerview.HRecyclerView;

/**
 * Binding for R.layout.activity_total_study; holds 6 non-null views assigned once, plus the view model.
 */
public abstract class ActivityTotalStudyBinding extends ViewDataBinding {
  /**
   * Fields and constructor parameters share alphabetical order (back, title, toolbar, total,
   * totalList, totalTip). A subclass must pass its views in exactly that order.
   */
  @NonNull
  public final AppCompatImageButton back;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView total;

  @NonNull
  public final HRecyclerView totalList;

  @NonNull
  public final AppCompatTextView totalTip;

  @Bindable
  protected TotalStudyViewModel mViewModel;

  protected ActivityTotalStudyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageButton back,
      AppCompatTextView title,
      Toolbar toolbar,
      AppCompatTextView total,
      HRecyclerView totalList,
      AppCompatTextView totalTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.title = title;
    this.toolbar = toolbar;
    this.total = total;
    this.totalList = totalList;
    this.totalTip = totalTip;
  }

  public abstract void setViewModel(@Nullable TotalStudyViewModel viewModel);

  @Nullable
  public TotalStudyViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityTotalStudyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTotalStudyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Hands the parent and attach flag to the inflater unchanged; when attachToRoot is false, the
    // parent only supplies layout parameters.
    return ViewDataBinding.<ActivityTotalStudyBinding>inflateInternal(inflater, R.layout.activity_total_study, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTotalStudyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTotalStudyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must place the returned root
    // view itself.
    return ViewDataBinding.<ActivityTotalStudyBinding>inflateInternal(inflater, R.layout.activity_total_study, null, false, component);
  }

  public static ActivityTotalStudyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTotalStudyBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_total_study hierarchy; the layout id selects the
    // binding, and the result is then narrowed to this type.
    return (ActivityTotalStudyBinding)bind(component, view, R.layout.activity_total_study);
  }
}
