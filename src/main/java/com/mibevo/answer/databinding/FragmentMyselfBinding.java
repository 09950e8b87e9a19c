/*
 * Gives the fragment_myself layout's 22 views typed final fields: the image userHeader, the texts
 * userName, grade and memberEnter, the LinearLayoutCompat fields personFun1 to personFun3 and
 * row2, six texts fun1T1 to fun3T2, and eight texts service1 to service8. The constructor only
 * copies the views the concrete subclass extracts. The static factories inflate or bind
 * R.layout.fragment_myself through ViewDataBinding, forwarding the default component when none is
 * given.
 */
package com.mibevo.answer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mibevo.answer.R;
import com.mibevo.answer.feature.main.fragment.myself.MySelfViewModel;

/**
 * Binding for R.layout.fragment_myself; holds 22 non-null views assigned once, plus the view model.
 */
public abstract class FragmentMyselfBinding extends ViewDataBinding {
  /**
   * Fields and constructor parameters are in name order, not layout order, so the six fun texts
   * come before grade.
   */
  @NonNull
  public final AppCompatTextView fun1T1;

  @NonNull
  public final AppCompatTextView fun1T2;

  @NonNull
  public final AppCompatTextView fun2T1;

  @NonNull
  public final AppCompatTextView fun2T2;

  @NonNull
  public final AppCompatTextView fun3T1;

  @NonNull
  public final AppCompatTextView fun3T2;

  @NonNull
  public final AppCompatTextView grade;

  @NonNull
  public final AppCompatTextView memberEnter;

  @NonNull
  public final LinearLayoutCompat personFun1;

  @NonNull
  public final LinearLayoutCompat personFun2;

  @NonNull
  public final LinearLayoutCompat personFun3;

  @NonNull
  public final LinearLayoutCompat row2;

  @NonNull
  public final AppCompatTextView service1;

  @NonNull
  public final AppCompatTextView service2;

  @NonNull
  public final AppCompatTextView service3;

  @NonNull
  public final AppCompatTextView service4;

  @NonNull
  public final AppCompatTextView service5;

  @NonNull
  public final AppCompatTextView service6;

  @NonNull
  public final AppCompatTextView service7;

  @NonNull
  public final AppCompatTextView service8;

  /**
   * The only image view in this binding; every other leaf field is an AppCompatTextView.
   */
  @NonNull
  public final AppCompatImageView userHeader;

  @NonNull
  public final AppCompatTextView userName;

  @Bindable
  protected MySelfViewModel mViewModel;

  /**
   * Takes 22 views in field-name order, and the subclass picks each one from its mapBindings slot.
   * Adding a view therefore means updating both this parameter list and the subclass's slot casts.
   */
  protected FragmentMyselfBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView fun1T1,
      AppCompatTextView fun1T2,
      AppCompatTextView fun2T1,
      AppCompatTextView fun2T2,
      AppCompatTextView fun3T1,
      AppCompatTextView fun3T2,
      AppCompatTextView grade,
      AppCompatTextView memberEnter,
      LinearLayoutCompat personFun1,
      LinearLayoutCompat personFun2,
      LinearLayoutCompat personFun3,
      LinearLayoutCompat row2,
      AppCompatTextView service1,
      AppCompatTextView service2,
      AppCompatTextView service3,
      AppCompatTextView service4,
      AppCompatTextView service5,
      AppCompatTextView service6,
      AppCompatTextView service7,
      AppCompatTextView service8,
      AppCompatImageView userHeader,
      AppCompatTextView userName) {
    // _localFieldCount is passed on unchanged; the subclass gives 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.fun1T1 = fun1T1;
    this.fun1T2 = fun1T2;
    this.fun2T1 = fun2T1;
    this.fun2T2 = fun2T2;
    this.fun3T1 = fun3T1;
    this.fun3T2 = fun3T2;
    this.grade = grade;
    this.memberEnter = memberEnter;
    this.personFun1 = personFun1;
    this.personFun2 = personFun2;
    this.personFun3 = personFun3;
    this.row2 = row2;
    this.service1 = service1;
    this.service2 = service2;
    this.service3 = service3;
    this.service4 = service4;
    this.service5 = service5;
    this.service6 = service6;
    this.service7 = service7;
    this.service8 = service8;
    this.userHeader = userHeader;
    this.userName = userName;
  }

  public abstract void setViewModel(@Nullable MySelfViewModel viewModel);

  @Nullable
  public MySelfViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentMyselfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyselfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_myself. attachToRoot true adds the result to root; false only uses root
    // for layout parameters.
    return ViewDataBinding.<FragmentMyselfBinding>inflateInternal(inflater, R.layout.fragment_myself, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMyselfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyselfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment: the inflated tree is returned standalone.
    return ViewDataBinding.<FragmentMyselfBinding>inflateInternal(inflater, R.layout.fragment_myself, null, false, component);
  }

  public static FragmentMyselfBinding bind(@NonNull View view) {
    // For a view already inflated from fragment_myself; uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyselfBinding bind(@NonNull View view, @Nullable Object component) {
    // The generic binding returned by ViewDataBinding.bind is cast to this type.
    return (FragmentMyselfBinding)bind(component, view, R.layout.fragment_myself);
  }
}
