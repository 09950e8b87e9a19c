/*
 * Exposes the single grade text view of item_grade. Static methods inflate that layout or bind to
 * a view already built from it. Each one passes R.layout.item_grade to the data binding library,
 * using the default component when none is supplied.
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
 * Binding for item_grade; the layout declares no variables.
 */
public abstract class ItemGradeBinding extends ViewDataBinding {
  /**
   * Set once in the constructor; the view belongs to the inflated layout.
   */
  @NonNull
  public final AppCompatTextView grade;

  protected ItemGradeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView grade) {
    super(_bindingComponent, _root, _localFieldCount);
    this.grade = grade;
  }

  /**
   * attachToRoot decides whether root becomes the parent or only lends layout params.
   */
  @NonNull
  public static ItemGradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemGradeBinding>inflateInternal(inflater, R.layout.item_grade, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Both the parent is null and attach is false, so the caller must add the returned root to a
    // container itself.
    return ViewDataBinding.<ItemGradeBinding>inflateInternal(inflater, R.layout.item_grade, null, false, component);
  }

  @NonNull
  public static ItemGradeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGradeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_grade.
    return (ItemGradeBinding)bind(component, view, R.layout.item_grade);
  }
}
