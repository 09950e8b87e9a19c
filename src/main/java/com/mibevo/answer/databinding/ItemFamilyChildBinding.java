/*
 * Holds direct references to the seven views of item_family_child. It also offers static entry
 * points that either inflate that layout or attach to a view that is already inflated. Each entry
 * point resolves to the data binding library's inflateInternal or bind with
 * R.layout.item_family_child, using the default component when none is given. The view wiring
 * happens in ItemFamilyChildBindingImpl's constructor, which passes the views in the parameter
 * order used here.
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
 * Binding for item_family_child; the layout declares no variables.
 */
public abstract class ItemFamilyChildBinding extends ViewDataBinding {
  /**
   * All view fields are final and are assigned once in the constructor. The layout owns the views,
   * and this class only keeps handles to them.
   */
  @NonNull
  public final AppCompatTextView fun1T1;

  @NonNull
  public final AppCompatTextView fun2T1;

  @NonNull
  public final AppCompatTextView fun3T1;

  @NonNull
  public final AppCompatTextView grade;

  @NonNull
  public final AppCompatTextView manager;

  @NonNull
  public final AppCompatImageView userHeader;

  @NonNull
  public final AppCompatTextView userName;

  /**
   * The parameter order is alphabetical by field name, so a subclass must pass its slot entries in
   * exactly this order. _localFieldCount is the number of observed fields, which the
   * implementation passes as zero.
   */
  protected ItemFamilyChildBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView fun1T1,
      AppCompatTextView fun2T1,
      AppCompatTextView fun3T1,
      AppCompatTextView grade,
      AppCompatTextView manager,
      AppCompatImageView userHeader,
      AppCompatTextView userName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fun1T1 = fun1T1;
    this.fun2T1 = fun2T1;
    this.fun3T1 = fun3T1;
    this.grade = grade;
    this.manager = manager;
    this.userHeader = userHeader;
    this.userName = userName;
  }

  /**
   * With attachToRoot true, the new view is added to root. With it false, root only supplies
   * layout params.
   */
  @NonNull
  public static ItemFamilyChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFamilyChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemFamilyChildBinding>inflateInternal(inflater, R.layout.item_family_child, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attach, so the returned root gets no layout params from a
   * container.
   */
  @NonNull
  public static ItemFamilyChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFamilyChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemFamilyChildBinding>inflateInternal(inflater, R.layout.item_family_child, null, false, component);
  }

  /**
   * The view must be the root of an item_family_child layout, since the result is cast to this
   * type.
   */
  @NonNull
  public static ItemFamilyChildBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFamilyChildBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemFamilyChildBinding)bind(component, view, R.layout.item_family_child);
  }
}
