/*
 * Declares the typed views and the view model slot for the grade subject layout, plus static
 * factories that inflate or bind it. The overloads without a component pass DataBindingUtil's
 * default component to deprecated overloads. Those hand R.layout.activity_grade_subject to
 * inflateInternal or bind. The generated subclass provides the mapped views to the constructor and
 * implements setViewModel.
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
import com.mibevo.answer.feature.subject.GradeSubjectViewModel;
import com.teltavio.library.widget.recyclerview.HRecyclerView;

/**
 * Binding for R.layout.activity_grade_subject; holds 5 non-null views assigned once, plus the view model.
 */
public abstract class ActivityGradeSubjectBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageButton back;

  /**
   * The field name follows the view id gradle_subject_list in the layout. Renaming the id renames
   * this field.
   */
  @NonNull
  public final HRecyclerView gradleSubjectList;

  @NonNull
  public final AppCompatButton save;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Remains null until the subclass's setViewModel stores a value.
   */
  @Bindable
  protected GradeSubjectViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass watches. The subclass shown
   * passes 0.
   */
  protected ActivityGradeSubjectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageButton back,
      HRecyclerView gradleSubjectList,
      AppCompatButton save,
      AppCompatTextView title,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.gradleSubjectList = gradleSubjectList;
    this.save = save;
    this.title = title;
    this.toolbar = toolbar;
  }

  /**
   * The implementation only assigns the field and schedules no rebind.
   */
  public abstract void setViewModel(@Nullable GradeSubjectViewModel viewModel);

  @Nullable
  public GradeSubjectViewModel getViewModel() {
    // Returns null before setViewModel is called.
    return mViewModel;
  }

  @NonNull
  public static ActivityGradeSubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. When attachToRoot is true, the inflated layout is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGradeSubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_grade_subject and returns the binding created for it.
    return ViewDataBinding.<ActivityGradeSubjectBinding>inflateInternal(inflater, R.layout.activity_grade_subject, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGradeSubjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGradeSubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and leaves the result unattached.
    return ViewDataBinding.<ActivityGradeSubjectBinding>inflateInternal(inflater, R.layout.activity_grade_subject, null, false, component);
  }

  public static ActivityGradeSubjectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGradeSubjectBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for the root view of an activity_grade_subject layout.
    return (ActivityGradeSubjectBinding)bind(component, view, R.layout.activity_grade_subject);
  }
}
