/*
 * Gives typed access to the single identity text view of item_register_identify. Callers either
 * inflate the layout, with or without a parent, or bind a view that is already inflated. Each path
 * resolves the layout by R.layout.item_register_identify, and the overloads lacking a component
 * argument pass DataBindingUtil.getDefaultComponent(). The root view has no field here.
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
 * Binding for item_register_identify; the layout declares no variables.
 */
public abstract class ItemRegisterIdentifyBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView identity;

  /**
   * _localFieldCount is passed through to ViewDataBinding, which sizes its observable listener
   * storage with it; the subclass passes 0.
   */
  protected ItemRegisterIdentifyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView identity) {
    super(_bindingComponent, _root, _localFieldCount);
    this.identity = identity;
  }

  @NonNull
  public static ItemRegisterIdentifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRegisterIdentifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRegisterIdentifyBinding>inflateInternal(inflater, R.layout.item_register_identify, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRegisterIdentifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRegisterIdentifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a detached view: no parent, attachToRoot false.
    return ViewDataBinding.<ItemRegisterIdentifyBinding>inflateInternal(inflater, R.layout.item_register_identify, null, false, component);
  }

  @NonNull
  public static ItemRegisterIdentifyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRegisterIdentifyBinding bind(@NonNull View view, @Nullable Object component) {
    // Deprecated overloads take the component as a plain Object and hand it to
    // ViewDataBinding.bind unchanged.
    return (ItemRegisterIdentifyBinding)bind(component, view, R.layout.item_register_identify);
  }
}
