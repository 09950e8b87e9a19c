/*
 * Declares the login popup binding with seven views: a close icon, phone and code fields, a
 * get-code text, a proceed button, an agreement checkbox and a protocol text. Static inflate
 * overloads load R.layout.layout_login_popup through ViewDataBinding.inflateInternal, filling in
 * DataBindingUtil's default component when the caller gives none. The bind overloads attach to a
 * view that was inflated elsewhere. The protected constructor copies each view once into a public
 * final field, and nothing here changes those fields afterwards.
 */
package com.mibevo.answer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mibevo.answer.R;

/**
 * Binding for layout_login_popup; the layout declares no variables.
 */
public abstract class LayoutLoginPopupBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatCheckBox agreeProtocol;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final AppCompatTextView getVerifyCode;

  @NonNull
  public final AppCompatEditText phoneNum;

  @NonNull
  public final AppCompatButton proceed;

  @NonNull
  public final AppCompatTextView userProtocol;

  @NonNull
  public final AppCompatEditText verifyCode;

  /**
   * Views are accepted in alphabetical field order, with agreeProtocol first. The implementation
   * maps each one from its own slot, for example agreeProtocol from slot 6.
   */
  protected LayoutLoginPopupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatCheckBox agreeProtocol,
      AppCompatImageView close,
      AppCompatTextView getVerifyCode,
      AppCompatEditText phoneNum,
      AppCompatButton proceed,
      AppCompatTextView userProtocol,
      AppCompatEditText verifyCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agreeProtocol = agreeProtocol;
    this.close = close;
    this.getVerifyCode = getVerifyCode;
    this.phoneNum = phoneNum;
    this.proceed = proceed;
    this.userProtocol = userProtocol;
    this.verifyCode = verifyCode;
  }

  @NonNull
  public static LayoutLoginPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutLoginPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is non-null and attachToRoot is false, root only lends layout params; when
    // attachToRoot is true, the inflated tree is also added to root.
    return ViewDataBinding.<LayoutLoginPopupBinding>inflateInternal(inflater, R.layout.layout_login_popup, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutLoginPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutLoginPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutLoginPopupBinding>inflateInternal(inflater, R.layout.layout_login_popup, null, false, component);
  }

  @NonNull
  public static LayoutLoginPopupBinding bind(@NonNull View view) {
    // Uses DataBindingUtil's default component, which is null unless the app has set one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutLoginPopupBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutLoginPopupBinding)bind(component, view, R.layout.layout_login_popup);
  }
}
