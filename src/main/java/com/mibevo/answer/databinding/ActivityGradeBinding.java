/*
 * Declares the typed views and the view model slot for the grade layout, plus static factories
 * that inflate or bind it. The inflate and bind overloads without a component supply
 * DataBindingUtil's default component. They then forward to deprecated overloads that pass
 * R.layout.activity_grade to inflateInternal or bind. The generated subclass fills the views
 * through the constructor and implements setViewModel.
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
import com.mibevo.answer.feature.grade.GradeViewModel;
import com.teltavio.library.widget.recyclerview.HRecyclerView;

/**
 * Binding for R.layout.activity_grade; holds 5 non-null views assigned once, plus the view model.
 */
public abstract class ActivityGradeBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageButton back;

  /**
   * An HRecyclerView from an external widget library, not the stock RecyclerView.
   */
  @NonNull
  public final HRecyclerView gradeList;

  @NonNull
  public final AppCompatButton save;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Null until the subclass's setViewModel assigns it.
   */
  @Bindable
  protected GradeViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks, and the shown
   * subclass passes 0.
   */
  protected ActivityGradeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageButton back,
      HRecyclerView gradeList,
      AppCompatButton save,
      AppCompatTextView title,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.gradeList = gradeList;
    this.save = save;
    this.title = title;
    this.toolbar = toolbar;
  }

  /**
   * The implementation stores the value and triggers no rebind.
   */
  public abstract void setViewModel(@Nullable GradeViewModel viewModel);

  @Nullable
  public GradeViewModel getViewModel() {
    // Returns null before any setViewModel call.
    return mViewModel;
  }

  @NonNull
  public static ActivityGradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component. With attachToRoot true, the inflated layout joins root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_grade and returns the binding made for it.
    return ViewDataBinding.<ActivityGradeBinding>inflateInternal(inflater, R.layout.activity_grade, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The layout is inflated without a parent and is not attached.
    return ViewDataBinding.<ActivityGradeBinding>inflateInternal(inflater, R.layout.activity_grade, null, false, component);
  }

  public static ActivityGradeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGradeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view is the root of an activity_grade layout.
    return (ActivityGradeBinding)bind(component, view, R.layout.activity_grade);
  }
}
