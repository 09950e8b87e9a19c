/*
 * Typed handle for the student studio layout. It exposes the board container and the close button
 * as public final views, plus a bindable view model slot. The concrete subclass passes the views
 * through the protected constructor and implements setViewModel. Instances come from the static
 * inflate overloads, which end in inflateInternal with R.layout.activity_student_studio, or from
 * bind on an existing root view. Overloads without a component argument use DataBindingUtil's
 * default component.
 */
package com.mibevo.answer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mibevo.answer.R;
import com.mibevo.answer.feature.studio.StudentStudioViewModel;

/**
 * Binding for R.layout.activity_student_studio; holds 2 non-null views assigned once, plus the view model.
 */
public abstract class ActivityStudentStudioBinding extends ViewDataBinding {
  /**
   * Captured once from the view with id board_layout and fixed for the life of the binding.
   */
  @NonNull
  public final FrameLayout boardLayout;

  @NonNull
  public final AppCompatImageButton closeLive;

  @Bindable
  protected StudentStudioViewModel mViewModel;

  protected ActivityStudentStudioBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout boardLayout,
      AppCompatImageButton closeLive) {
    super(_bindingComponent, _root, _localFieldCount);
    this.boardLayout = boardLayout;
    this.closeLive = closeLive;
  }

  public abstract void setViewModel(@Nullable StudentStudioViewModel viewModel);

  @Nullable
  public StudentStudioViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityStudentStudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStudentStudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Hands the parent and attach flag to the inflater unchanged; when attachToRoot is false, the
    // parent only supplies layout parameters.
    return ViewDataBinding.<ActivityStudentStudioBinding>inflateInternal(inflater, R.layout.activity_student_studio, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityStudentStudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStudentStudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself,
    // for example through setContentView.
    return ViewDataBinding.<ActivityStudentStudioBinding>inflateInternal(inflater, R.layout.activity_student_studio, null, false, component);
  }

  public static ActivityStudentStudioBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityStudentStudioBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_student_studio hierarchy; the layout id selects the
    // binding, and the result is then narrowed to this type.
    return (ActivityStudentStudioBinding)bind(component, view, R.layout.activity_student_studio);
  }
}
