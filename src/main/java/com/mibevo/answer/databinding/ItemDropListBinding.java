/*
 * Typed handle for the drop list item layout with one text view, named text. Static factories
 * inflate item_drop_list or bind an already inflated view of it. Overloads without a component use
 * the default one and delegate to deprecated twins calling inflateInternal or the base bind.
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
 * Binding for item_drop_list; the layout declares no variables.
 */
public abstract class ItemDropListBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView text;

  /**
   * Called by the subclass with 0 local fields and the text view from slot 1.
   */
  protected ItemDropListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.text = text;
  }

  @NonNull
  public static ItemDropListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Default component supplied; the deprecated overload inflates.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDropListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root provides layout parameters; attachToRoot decides whether the view is also added to it.
    return ViewDataBinding.<ItemDropListBinding>inflateInternal(inflater, R.layout.item_drop_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDropListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDropListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated standalone: null root, not attached.
    return ViewDataBinding.<ItemDropListBinding>inflateInternal(inflater, R.layout.item_drop_list, null, false, component);
  }

  @NonNull
  public static ItemDropListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDropListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires a view inflated from item_drop_list.
    return (ItemDropListBinding)bind(component, view, R.layout.item_drop_list);
  }
}
