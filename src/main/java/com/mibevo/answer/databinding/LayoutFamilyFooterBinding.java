/*
 * Gives callers typed entry points to create or attach the family-footer binding. Each inflate
 * overload without a component argument fills in DataBindingUtil's default component and forwards
 * to its deprecated twin, which inflates R.layout.layout_family_footer through
 * ViewDataBinding.inflateInternal. The bind pair does the same for a view that is already
 * inflated. The class declares no view fields, so all of its state lives in ViewDataBinding.
 */
package com.mibevo.answer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mibevo.answer.R;

/**
 * Binding for layout_family_footer; the layout declares no variables.
 */
public abstract class LayoutFamilyFooterBinding extends ViewDataBinding {
  protected LayoutFamilyFooterBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutFamilyFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFamilyFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutFamilyFooterBinding>inflateInternal(inflater, R.layout.layout_family_footer, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutFamilyFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFamilyFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent with attachToRoot false, so the inflated root gets no layout params
    // from a container and the caller must add it to one.
    return ViewDataBinding.<LayoutFamilyFooterBinding>inflateInternal(inflater, R.layout.layout_family_footer, null, false, component);
  }

  @NonNull
  public static LayoutFamilyFooterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFamilyFooterBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding's static bind with this layout id and casts the result to this
    // type.
    return (LayoutFamilyFooterBinding)bind(component, view, R.layout.layout_family_footer);
  }
}
