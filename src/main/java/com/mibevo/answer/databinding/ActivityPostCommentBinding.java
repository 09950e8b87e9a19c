/*
 * Gives typed access to the views of the activity_post_comment layout and holds a
 * PostCommentViewModel for it. Callers get an instance from one of the static inflate or bind
 * methods, each of which hands R.layout.activity_post_comment to ViewDataBinding.
 * ActivityPostCommentBindingImpl fills the final view fields through the protected constructor and
 * stores the view model in setViewModel, and getViewModel reads it back. After construction,
 * nothing here reads the view fields.
 */
package com.mibevo.answer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mibevo.answer.R;
import com.mibevo.answer.feature.comment.PostCommentViewModel;

public abstract class ActivityPostCommentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageButton back;

  @NonNull
  public final RadioGroup commentGroup;

  @NonNull
  public final AppCompatRadioButton notSatisfied;

  @NonNull
  public final AppCompatButton postComment;

  @NonNull
  public final AppCompatRadioButton satisfied;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatRadioButton verySatisfied;

  /**
   * Set only through setViewModel in ActivityPostCommentBindingImpl, and null until a caller
   * supplies one.
   */
  @Bindable
  protected PostCommentViewModel mViewModel;

  /**
   * Each view argument goes unchanged into the field of the same name, so callers must pass them
   * in this declared order. ActivityPostCommentBindingImpl does this by picking indexes out of the
   * array that mapBindings filled.
   */
  protected ActivityPostCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageButton back, RadioGroup commentGroup, AppCompatRadioButton notSatisfied,
      AppCompatButton postComment, AppCompatRadioButton satisfied, AppCompatTextView title,
      Toolbar toolbar, AppCompatRadioButton verySatisfied) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.commentGroup = commentGroup;
    this.notSatisfied = notSatisfied;
    this.postComment = postComment;
    this.satisfied = satisfied;
    this.title = title;
    this.toolbar = toolbar;
    this.verySatisfied = verySatisfied;
  }

  public abstract void setViewModel(@Nullable PostCommentViewModel viewModel);

  @Nullable
  public PostCommentViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityPostCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component set on DataBindingUtil, so this overload behaves like the
    // four-argument one given that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPostCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPostCommentBinding>inflateInternal(inflater, R.layout.activity_post_comment, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPostCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPostCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the root view comes back detached, without layout params from
    // any container.
    return ViewDataBinding.<ActivityPostCommentBinding>inflateInternal(inflater, R.layout.activity_post_comment, null, false, component);
  }

  public static ActivityPostCommentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPostCommentBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id is fixed here, so the view passed in must be the root of an
    // activity_post_comment layout.
    return (ActivityPostCommentBinding)bind(component, view, R.layout.activity_post_comment);
  }
}
