/*
 * Holds typed references to a home tab's icon and label, and offers static inflate and bind entry
 * points built on ViewDataBinding. The concrete work is left to LayoutTabHomeBindingImpl. Each
 * convenience overload supplies DataBindingUtil.getDefaultComponent() and delegates to a
 * deprecated overload that passes R.layout.layout_tab_home.
 */
package com.mibevo.answer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mibevo.answer.R;

/**
 * Binding for layout_tab_home; the layout declares no variables.
 */
public abstract class LayoutTabHomeBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView tabIcon;

  @NonNull
  public final AppCompatTextView tabText;

  /**
   * Takes the icon and text views already located by the subclass; LayoutTabHomeBindingImpl passes
   * 0 for _localFieldCount.
   */
  protected LayoutTabHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView tabIcon,
      AppCompatTextView tabText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabIcon = tabIcon;
    this.tabText = tabText;
  }

  @NonNull
  public static LayoutTabHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTabHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutTabHomeBinding>inflateInternal(inflater, R.layout.layout_tab_home, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutTabHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTabHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned root is not in any container until
    // the caller adds it.
    return ViewDataBinding.<LayoutTabHomeBinding>inflateInternal(inflater, R.layout.layout_tab_home, null, false, component);
  }

  @NonNull
  public static LayoutTabHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTabHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that was already inflated from layout_tab_home instead of inflating a new one.
    return (LayoutTabHomeBinding)bind(component, view, R.layout.layout_tab_home);
  }
}
