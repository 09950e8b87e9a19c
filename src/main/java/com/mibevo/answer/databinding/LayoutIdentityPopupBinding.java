/*
 * Declares the identity popup binding with four views, plus static factories to create it: a close
 * icon, a done button and two HRecyclerView lists. Inflate overloads without a component use
 * DataBindingUtil's default one and forward to deprecated versions, which call
 * ViewDataBinding.inflateInternal with R.layout.layout_identity_popup. The bind overloads wrap an
 * existing view the same way. The protected constructor stores each view once in a public final
 * field, and nothing here reassigns those fields.
 */
package com.mibevo.answer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teltavio.library.widget.recyclerview.HRecyclerView;

import com.mibevo.answer.R;

/**
 * Binding for layout_identity_popup; the layout declares no variables.
 */
public abstract class LayoutIdentityPopupBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final AppCompatButton done;

  @NonNull
  public final HRecyclerView gradleSubjectList;

  @NonNull
  public final HRecyclerView identityList;

  /**
   * Parameters arrive in alphabetical field order. The implementation picks each view from its own
   * slot of the mapped array, so this order need not match the layout.
   */
  protected LayoutIdentityPopupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView close,
      AppCompatButton done,
      HRecyclerView gradleSubjectList,
      HRecyclerView identityList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.done = done;
    this.gradleSubjectList = gradleSubjectList;
    this.identityList = identityList;
  }

  @NonNull
  public static LayoutIdentityPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutIdentityPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutIdentityPopupBinding>inflateInternal(inflater, R.layout.layout_identity_popup, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutIdentityPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutIdentityPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the root detached and without layout params
    // from a container.
    return ViewDataBinding.<LayoutIdentityPopupBinding>inflateInternal(inflater, R.layout.layout_identity_popup, null, false, component);
  }

  @NonNull
  public static LayoutIdentityPopupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutIdentityPopupBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutIdentityPopupBinding)bind(component, view, R.layout.layout_identity_popup);
  }
}
