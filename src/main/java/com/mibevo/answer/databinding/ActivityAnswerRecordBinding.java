/*
 * Gives typed access to the toolbar, back button, title and record list of activity_answer_record,
 * and holds a slot for an AnswerRecordViewModel. Instances come only from the static inflate and
 * bind methods, which hand this layout id to ViewDataBinding. The concrete subclass resolves the
 * views into the four final fields. The view model is attached through setViewModel and read with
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
import com.mibevo.answer.feature.total.student.AnswerRecordViewModel;

public abstract class ActivityAnswerRecordBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageButton back;

  @NonNull
  public final HRecyclerView recordList;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Written only by the subclass's setViewModel, and null before that.
   */
  @Bindable
  protected AnswerRecordViewModel mViewModel;

  protected ActivityAnswerRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageButton back, HRecyclerView recordList, AppCompatTextView title, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.recordList = recordList;
    this.title = title;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable AnswerRecordViewModel viewModel);

  @Nullable
  public AnswerRecordViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityAnswerRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Both non-deprecated inflate overloads pass DataBindingUtil's default component to their
    // deprecated counterparts.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAnswerRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ActivityAnswerRecordBinding>inflateInternal(inflater, R.layout.activity_answer_record, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAnswerRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAnswerRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's layout parameters are not resolved against a container and the
    // view is returned detached.
    return ViewDataBinding.<ActivityAnswerRecordBinding>inflateInternal(inflater, R.layout.activity_answer_record, null, false, component);
  }

  public static ActivityAnswerRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAnswerRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from activity_answer_record, and the cast assumes the framework
    // returns this binding type for it.
    return (ActivityAnswerRecordBinding)bind(component, view, R.layout.activity_answer_record);
  }
}
