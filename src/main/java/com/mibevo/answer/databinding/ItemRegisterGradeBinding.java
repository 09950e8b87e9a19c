/*
 * Exposes the item_register_grade views as typed fields: the grade text view and the
 * LinearLayoutCompat around it. Every inflate overload ends in ViewDataBinding.inflateInternal
 * with this layout id, and bind wraps a view that is already inflated. The overloads without a
 * component fill in DataBindingUtil's default one, and ItemRegisterGradeBindingImpl supplies the
 * field values through the protected constructor.
 */
package com.mibevo.answer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mibevo.answer.R;

/**
 * Binding for item_register_grade; the layout declares no variables.
 */
public abstract class ItemRegisterGradeBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView grade;

  /**
   * Also the root of the layout: the subclass passes slot 0 of its mapped bindings here.
   */
  @NonNull
  public final LinearLayoutCompat gradeLayout;

  protected ItemRegisterGradeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView grade,
      LinearLayoutCompat gradeLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.grade = grade;
    this.gradeLayout = gradeLayout;
  }

  @NonNull
  public static ItemRegisterGradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When root is given and attachToRoot is false, the parent only supplies layout params and the
    // view is returned unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRegisterGradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRegisterGradeBinding>inflateInternal(inflater, R.layout.item_register_grade, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRegisterGradeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the inflater ignores the root's layout_ attributes until the caller
    // adds the view somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRegisterGradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemRegisterGradeBinding>inflateInternal(inflater, R.layout.item_register_grade, null, false, component);
  }

  @NonNull
  public static ItemRegisterGradeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRegisterGradeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemRegisterGradeBinding)bind(component, view, R.layout.item_register_grade);
  }
}
