/*
 * Holds the subject text view from item_register_subject as a public final field. Inflation goes
 * through ViewDataBinding.inflateInternal keyed by R.layout.item_register_subject, in one of three
 * ways: attached to a parent, detached but using the parent's params, or with no parent at all.
 * bind instead reuses an existing view, and overloads with no component argument use
 * DataBindingUtil.getDefaultComponent().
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
 * Binding for item_register_subject; the layout declares no variables.
 */
public abstract class ItemRegisterSubjectBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView subject;

  protected ItemRegisterSubjectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView subject) {
    super(_bindingComponent, _root, _localFieldCount);
    this.subject = subject;
  }

  @NonNull
  public static ItemRegisterSubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated view to root; the binding is returned either way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRegisterSubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRegisterSubjectBinding>inflateInternal(inflater, R.layout.item_register_subject, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRegisterSubjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRegisterSubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the three-argument form with a null parent, so the inflater drops the root's layout_
    // params.
    return ViewDataBinding.<ItemRegisterSubjectBinding>inflateInternal(inflater, R.layout.item_register_subject, null, false, component);
  }

  @NonNull
  public static ItemRegisterSubjectBinding bind(@NonNull View view) {
    // The view must come from item_register_subject; the result is cast to this binding type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRegisterSubjectBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemRegisterSubjectBinding)bind(component, view, R.layout.item_register_subject);
  }
}
