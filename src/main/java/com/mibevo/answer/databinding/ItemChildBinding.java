/*
 * Typed handle for the child item layout with one text view, plus static factories to inflate
 * item_child or bind a view inflated from it. The overloads without a component pass the default
 * one on to their deprecated twins, which call inflateInternal or the base bind.
 */
package com.mibevo.answer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mibevo.answer.R;

/**
 * Binding for item_child; the layout declares no variables.
 */
public abstract class ItemChildBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView child;

  /**
   * The subclass supplies 0 local fields and the text view from slot 1.
   */
  protected ItemChildBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView child) {
    super(_bindingComponent, _root, _localFieldCount);
    this.child = child;
  }

  @NonNull
  public static ItemChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot controls whether the inflated view joins root; root gives layout parameters in
    // either case.
    return ViewDataBinding.<ItemChildBinding>inflateInternal(inflater, R.layout.item_child, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent and left unattached.
    return ViewDataBinding.<ItemChildBinding>inflateInternal(inflater, R.layout.item_child, null, false, component);
  }

  @NonNull
  public static ItemChildBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChildBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only for a view inflated from item_child.
    return (ItemChildBinding)bind(component, view, R.layout.item_child);
  }
}
