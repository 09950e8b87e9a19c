/*
 * Exposes the views of the teacher earnings layout as typed fields and keeps a nullable
 * TeacherEarningsViewModel. The inflate overloads and bind methods route through the data binding
 * library for R.layout.activity_teacher_earnings, which returns the concrete subclass that assigns
 * the fields in its constructor. Screen code inflates or binds, uses fields such as earningsList
 * directly, and sets the view model through the abstract setter.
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
import com.mibevo.answer.feature.earnings.TeacherEarningsViewModel;

public abstract class ActivityTeacherEarningsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageButton back;

  @NonNull
  public final AppCompatTextView earnings;

  /**
   * HRecyclerView comes from the com.teltavio library; this class only stores the reference and
   * never configures it.
   */
  @NonNull
  public final HRecyclerView earningsList;

  @NonNull
  public final AppCompatTextView earningsTip;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Last value given to setViewModel, read back by getViewModel; null until a view model is set.
   */
  @Bindable
  protected TeacherEarningsViewModel mViewModel;

  /**
   * Subclasses must pass the views in this exact order; earnings, earningsTip and title share a
   * type, so a swapped argument would still compile.
   */
  protected ActivityTeacherEarningsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageButton back, AppCompatTextView earnings,
      HRecyclerView earningsList, AppCompatTextView earningsTip, AppCompatTextView title,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.earnings = earnings;
    this.earningsList = earningsList;
    this.earningsTip = earningsTip;
    this.title = title;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable TeacherEarningsViewModel viewModel);

  @Nullable
  public TeacherEarningsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityTeacherEarningsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component, which is null unless set app-wide through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTeacherEarningsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_teacher_earnings; with attachToRoot true the result is added to root,
    // otherwise root only lends layout params.
    return ViewDataBinding.<ActivityTeacherEarningsBinding>inflateInternal(inflater, R.layout.activity_teacher_earnings, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTeacherEarningsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTeacherEarningsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent, so the caller must attach the returned root view itself.
    return ViewDataBinding.<ActivityTeacherEarningsBinding>inflateInternal(inflater, R.layout.activity_teacher_earnings, null, false, component);
  }

  public static ActivityTeacherEarningsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTeacherEarningsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from activity_teacher_earnings; the cast relies on the library mapping
    // that layout to this type.
    return (ActivityTeacherEarningsBinding)bind(component, view, R.layout.activity_teacher_earnings);
  }
}
