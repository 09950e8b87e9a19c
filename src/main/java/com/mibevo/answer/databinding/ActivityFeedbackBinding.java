/*
 * Declares the typed views and the view model slot for the feedback layout, plus static inflate
 * and bind factories. The overloads without a component fill in DataBindingUtil's default
 * component and forward to the deprecated overloads. Those call inflateInternal or bind with
 * R.layout.activity_feedback. The generated subclass passes the mapped views into the constructor
 * and implements setViewModel.
 */
package com.mibevo.answer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mibevo.answer.R;
import com.mibevo.answer.feature.feedback.FeedbackViewModel;

/**
 * Binding for R.layout.activity_feedback; holds 5 non-null views assigned once, plus the view model.
 */
public abstract class ActivityFeedbackBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageButton back;

  /**
   * This is the edit box where text is entered. submitFeedback is the button beside it in the same
   * layout.
   */
  @NonNull
  public final AppCompatEditText feedback;

  @NonNull
  public final AppCompatButton submitFeedback;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Null until the subclass's setViewModel assigns it.
   */
  @Bindable
  protected FeedbackViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass watches. The subclass shown
   * passes 0.
   */
  protected ActivityFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageButton back,
      AppCompatEditText feedback,
      AppCompatButton submitFeedback,
      AppCompatTextView title,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.feedback = feedback;
    this.submitFeedback = submitFeedback;
    this.title = title;
    this.toolbar = toolbar;
  }

  /**
   * The implementation only stores the value.
   */
  public abstract void setViewModel(@Nullable FeedbackViewModel viewModel);

  @Nullable
  public FeedbackViewModel getViewModel() {
    // Returns null before setViewModel is called.
    return mViewModel;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. If attachToRoot is true, the layout is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_feedback and returns the binding built for it.
    return ViewDataBinding.<ActivityFeedbackBinding>inflateInternal(inflater, R.layout.activity_feedback, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach the result.
    return ViewDataBinding.<ActivityFeedbackBinding>inflateInternal(inflater, R.layout.activity_feedback, null, false, component);
  }

  public static ActivityFeedbackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFeedbackBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only for a view that is the root of an activity_feedback layout.
    return (ActivityFeedbackBinding)bind(component, view, R.layout.activity_feedback);
  }
}
