/*
 * Holds typed references to the popup's countdown text and confirm button, and offers static
 * inflate and bind entry points that route to ViewDataBinding. Variable handling is left to
 * LayoutStartReviewPopupBindingImpl. The non-deprecated overloads fill in
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated ones, which take an
 * explicit component and pass this layout's resource id.
 */
package com.mibevo.answer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mibevo.answer.R;

/**
 * Binding for layout_start_review_popup; the layout declares no variables.
 */
public abstract class LayoutStartReviewPopupBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton confirmReviewQuestions;

  @NonNull
  public final AppCompatTextView downTime;

  /**
   * Takes views the subclass has already located. _localFieldCount is how many observable fields
   * the binding tracks; LayoutStartReviewPopupBindingImpl passes 0.
   */
  protected LayoutStartReviewPopupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton confirmReviewQuestions,
      AppCompatTextView downTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmReviewQuestions = confirmReviewQuestions;
    this.downTime = downTime;
  }

  @NonNull
  public static LayoutStartReviewPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component so this overload ends in the same inflateInternal call as the
    // deprecated one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutStartReviewPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutStartReviewPopupBinding>inflateInternal(inflater, R.layout.layout_start_review_popup, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutStartReviewPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutStartReviewPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the caller must add the returned root view to a
    // container itself.
    return ViewDataBinding.<LayoutStartReviewPopupBinding>inflateInternal(inflater, R.layout.layout_start_review_popup, null, false, component);
  }

  @NonNull
  public static LayoutStartReviewPopupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutStartReviewPopupBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from layout_start_review_popup instead of inflating a new one.
    return (LayoutStartReviewPopupBinding)bind(component, view, R.layout.layout_start_review_popup);
  }
}
