/*
 * Gives typed access to the icon and text views of the layout_tab_review layout, created by
 * inflating that layout or by attaching to an existing view from it. All inflate overloads reach
 * ViewDataBinding.inflateInternal with R.layout.layout_tab_review, and both bind overloads reach
 * ViewDataBinding.bind with that id. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). The concrete subclass supplies the two views through the
 * protected constructor.
 */
package com.mibevo.answer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mibevo.answer.R;

public abstract class LayoutTabReviewBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView tabIcon;

  @NonNull
  public final AppCompatTextView tabText;

  /**
   * Both view references are final and assigned once, so holders of the binding never need their
   * own findViewById for tab_icon or tab_text.
   */
  protected LayoutTabReviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView tabIcon, AppCompatTextView tabText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabIcon = tabIcon;
    this.tabText = tabText;
  }

  @NonNull
  public static LayoutTabReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTabReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutTabReviewBinding>inflateInternal(inflater, R.layout.layout_tab_review, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutTabReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTabReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller is responsible for adding the
    // returned root view to a hierarchy.
    return ViewDataBinding.<LayoutTabReviewBinding>inflateInternal(inflater, R.layout.layout_tab_review, null, false, component);
  }

  @NonNull
  public static LayoutTabReviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTabReviewBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutTabReviewBinding)bind(component, view, R.layout.layout_tab_review);
  }
}
