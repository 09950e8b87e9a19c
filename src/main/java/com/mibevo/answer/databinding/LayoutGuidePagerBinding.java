/*
 * Declares the guide-pager binding with its two views, the enter button and the pagerLayout
 * container, together with the static ways to obtain it. The inflate overloads load
 * R.layout.layout_guide_pager through ViewDataBinding.inflateInternal, using DataBindingUtil's
 * default component when the caller gives none. bind attaches to a view that is already inflated.
 * Subclasses supply the views through the protected constructor, which stores each one once in a
 * final field.
 */
package com.mibevo.answer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mibevo.answer.R;

/**
 * Binding for layout_guide_pager; the layout declares no variables.
 */
public abstract class LayoutGuidePagerBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton enter;

  @NonNull
  public final ConstraintLayout pagerLayout;

  /**
   * _localFieldCount goes straight to ViewDataBinding, which sizes its table of observed fields
   * from it; the implementation passes 0.
   */
  protected LayoutGuidePagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton enter,
      ConstraintLayout pagerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.enter = enter;
    this.pagerLayout = pagerLayout;
  }

  @NonNull
  public static LayoutGuidePagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with DataBindingUtil's default component so callers need not pass one. With a
    // non-null root and attachToRoot false, the root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutGuidePagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutGuidePagerBinding>inflateInternal(inflater, R.layout.layout_guide_pager, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutGuidePagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutGuidePagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutGuidePagerBinding>inflateInternal(inflater, R.layout.layout_guide_pager, null, false, component);
  }

  @NonNull
  public static LayoutGuidePagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutGuidePagerBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutGuidePagerBinding)bind(component, view, R.layout.layout_guide_pager);
  }
}
