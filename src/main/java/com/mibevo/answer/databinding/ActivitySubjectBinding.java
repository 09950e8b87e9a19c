/*
 * Typed handle for the subject layout. It exposes the toolbar, back button, title, the
 * HRecyclerView subject list and the save button as public final views, plus a bindable view model
 * slot. The concrete subclass supplies the views through the protected constructor and implements
 * setViewModel. Callers get an instance from the inflate overloads, which end in inflateInternal
 * with R.layout.activity_subject, or from bind on an existing root. Overloads without a component
 * argument use DataBindingUtil's default component.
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
import com.mibevo.answer.feature.subject.SubjectViewModel;
import com.teltavio.library.widget.recyclerview.HRecyclerView;

/**
 * Binding for R.layout.activity_subject; holds 5 non-null views assigned once, plus the view model.
 */
public abstract class ActivitySubjectBinding extends ViewDataBinding {
  /**
   * Fields and constructor parameters share alphabetical order (back, save, subjectList, title,
   * toolbar). A subclass must pass its views in exactly that order, or the casts and assignments
   * will mismatch.
   */
  @NonNull
  public final AppCompatImageButton back;

  @NonNull
  public final AppCompatButton save;

  @NonNull
  public final HRecyclerView subjectList;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final Toolbar toolbar;

  @Bindable
  protected SubjectViewModel mViewModel;

  protected ActivitySubjectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageButton back,
      AppCompatButton save,
      HRecyclerView subjectList,
      AppCompatTextView title,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.save = save;
    this.subjectList = subjectList;
    this.title = title;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable SubjectViewModel viewModel);

  @Nullable
  public SubjectViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivitySubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Hands the parent and attach flag to the inflater unchanged; when attachToRoot is false, the
    // parent only supplies layout parameters.
    return ViewDataBinding.<ActivitySubjectBinding>inflateInternal(inflater, R.layout.activity_subject, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySubjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must place the returned root
    // view itself.
    return ViewDataBinding.<ActivitySubjectBinding>inflateInternal(inflater, R.layout.activity_subject, null, false, component);
  }

  public static ActivitySubjectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySubjectBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_subject hierarchy; the layout id selects the
    // binding, and the result is then narrowed to this type.
    return (ActivitySubjectBinding)bind(component, view, R.layout.activity_subject);
  }
}
