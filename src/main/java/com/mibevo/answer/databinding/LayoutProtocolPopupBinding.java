/*
 * Declares the protocol popup binding with a close button and a protocolText view, along with
 * static factories. The inflate overloads without a component argument fill in DataBindingUtil's
 * default component and forward to deprecated versions, which run ViewDataBinding.inflateInternal
 * on R.layout.layout_protocol_popup. bind wraps a view that is already inflated. The protected
 * constructor fixes both views in final fields.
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
 * Binding for layout_protocol_popup; the layout declares no variables.
 */
public abstract class LayoutProtocolPopupBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton close;

  @NonNull
  public final AppCompatTextView protocolText;

  /**
   * Here close is an AppCompatButton, unlike the AppCompatImageView close fields of the other
   * popups, so code that handles those close fields cannot take this one as the same type. The
   * implementation passes 0 as _localFieldCount, so no fields are observed.
   */
  protected LayoutProtocolPopupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton close,
      AppCompatTextView protocolText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.protocolText = protocolText;
  }

  @NonNull
  public static LayoutProtocolPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutProtocolPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutProtocolPopupBinding>inflateInternal(inflater, R.layout.layout_protocol_popup, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutProtocolPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutProtocolPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutProtocolPopupBinding>inflateInternal(inflater, R.layout.layout_protocol_popup, null, false, component);
  }

  @NonNull
  public static LayoutProtocolPopupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutProtocolPopupBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutProtocolPopupBinding)bind(component, view, R.layout.layout_protocol_popup);
  }
}
