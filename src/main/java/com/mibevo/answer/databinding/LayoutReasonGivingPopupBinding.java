/*
 * Declares the reason-giving popup binding with a close icon, a confirm button and two
 * AppCompatSpinner views, reason and reasonDesc, plus static factories. Inflate overloads without
 * a component use DataBindingUtil's default one and forward to deprecated versions, which call
 * ViewDataBinding.inflateInternal with R.layout.layout_reason_giving_popup. The bind overloads
 * wrap a view already inflated from that layout. The protected constructor stores every view once
 * in a public final field.
 */
package com.mibevo.answer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mibevo.answer.R;

/**
 * Binding for layout_reason_giving_popup; the layout declares no variables.
 */
public abstract class LayoutReasonGivingPopupBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final AppCompatButton confirmReason;

  @NonNull
  public final AppCompatSpinner reason;

  @NonNull
  public final AppCompatSpinner reasonDesc;

  /**
   * Parameters follow alphabetical field order, and a subclass must pass the views in that order.
   * The two spinners share a type, so swapping the reason and reasonDesc arguments would still
   * compile and would silently mix up the fields.
   */
  protected LayoutReasonGivingPopupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView close,
      AppCompatButton confirmReason,
      AppCompatSpinner reason,
      AppCompatSpinner reasonDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.confirmReason = confirmReason;
    this.reason = reason;
    this.reasonDesc = reasonDesc;
  }

  @NonNull
  public static LayoutReasonGivingPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutReasonGivingPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutReasonGivingPopupBinding>inflateInternal(inflater, R.layout.layout_reason_giving_popup, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutReasonGivingPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutReasonGivingPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means the root gets no container layout params and is
    // not attached to any parent.
    return ViewDataBinding.<LayoutReasonGivingPopupBinding>inflateInternal(inflater, R.layout.layout_reason_giving_popup, null, false, component);
  }

  @NonNull
  public static LayoutReasonGivingPopupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutReasonGivingPopupBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding's static bind with this layout id, then casts the result to
    // this type.
    return (LayoutReasonGivingPopupBinding)bind(component, view, R.layout.layout_reason_giving_popup);
  }
}
