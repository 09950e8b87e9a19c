/*
 * Gives typed access to layout_bind_phone_popup: a close image, a confirm button, a text view
 * named getVerifyCode and two edit texts, phoneNum and verifyCode. The static inflate and bind
 * methods all resolve the layout through R.layout.layout_bind_phone_popup via ViewDataBinding, and
 * they fill in DataBindingUtil.getDefaultComponent() when no component is given. The protected
 * constructor only stores the views it receives, which subclasses pass in.
 */
package com.mibevo.answer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mibevo.answer.R;

/**
 * Binding for layout_bind_phone_popup; the layout declares no variables.
 */
public abstract class LayoutBindPhonePopupBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final AppCompatButton confirmBind;

  @NonNull
  public final AppCompatTextView getVerifyCode;

  /**
   * Edit text views; with no layout variables, their contents are not bound to any data.
   */
  @NonNull
  public final AppCompatEditText phoneNum;

  @NonNull
  public final AppCompatEditText verifyCode;

  /**
   * Parameters follow field order; _localFieldCount goes to ViewDataBinding unchanged.
   */
  protected LayoutBindPhonePopupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView close,
      AppCompatButton confirmBind,
      AppCompatTextView getVerifyCode,
      AppCompatEditText phoneNum,
      AppCompatEditText verifyCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.confirmBind = confirmBind;
    this.getVerifyCode = getVerifyCode;
    this.phoneNum = phoneNum;
    this.verifyCode = verifyCode;
  }

  @NonNull
  public static LayoutBindPhonePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a parent and attachToRoot false, the popup view borrows the parent's layout params but
    // is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutBindPhonePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutBindPhonePopupBinding>inflateInternal(inflater, R.layout.layout_bind_phone_popup, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutBindPhonePopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutBindPhonePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the view comes back detached.
    return ViewDataBinding.<LayoutBindPhonePopupBinding>inflateInternal(inflater, R.layout.layout_bind_phone_popup, null, false, component);
  }

  @NonNull
  public static LayoutBindPhonePopupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutBindPhonePopupBinding bind(@NonNull View view, @Nullable Object component) {
    // The component is handed to ViewDataBinding.bind unchanged, and the result is cast to this
    // type.
    return (LayoutBindPhonePopupBinding)bind(component, view, R.layout.layout_bind_phone_popup);
  }
}
