/*
 * Typed handle over the inflated member layout: it exposes fifteen of the layout's views as final
 * fields and holds a nullable MemberViewModel. Every static inflate and bind method ends in the
 * base ViewDataBinding with the fixed layout R.layout.activity_member. A concrete subclass fills
 * the view fields through the protected constructor and decides what setViewModel does. Callers
 * get an instance from inflate or bind, pass the view model in through setViewModel and read it
 * back with getViewModel.
 */
package com.mibevo.answer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teltavio.library.widget.recyclerview.HRecyclerView;
import com.mibevo.answer.R;
import com.mibevo.answer.feature.member.MemberViewModel;

public abstract class ActivityMemberBinding extends ViewDataBinding {
  /**
   * Every view field is final and is assigned exactly once in the constructor, from the argument
   * of the same name, so a reference read from a binding never changes for its lifetime.
   */
  @NonNull
  public final HRecyclerView amountList;

  @NonNull
  public final AppCompatImageButton back;

  @NonNull
  public final AppCompatButton confirmRecharge;

  @NonNull
  public final AppCompatTextView dateTime;

  @NonNull
  public final AppCompatTextView memberExclusiveRights;

  @NonNull
  public final LinearLayoutCompat memberInfo;

  @NonNull
  public final Group openedGroup;

  @NonNull
  public final ConstraintLayout rightsInterestsLayout;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayoutCompat unopenLayout;

  @NonNull
  public final AppCompatImageView userHeader;

  @NonNull
  public final AppCompatTextView userName;

  @NonNull
  public final Guideline vLine1;

  @NonNull
  public final Guideline vLine2;

  /**
   * Backing value for getViewModel; it stays null until a subclass's setViewModel stores one.
   */
  @Bindable
  protected MemberViewModel mViewModel;

  /**
   * Arguments come sorted by field name, not in the order the views sit in the layout, so a
   * subclass must line up each argument with its view by name and type; _localFieldCount goes
   * straight to the base constructor.
   */
  protected ActivityMemberBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HRecyclerView amountList, AppCompatImageButton back, AppCompatButton confirmRecharge,
      AppCompatTextView dateTime, AppCompatTextView memberExclusiveRights,
      LinearLayoutCompat memberInfo, Group openedGroup, ConstraintLayout rightsInterestsLayout,
      AppCompatTextView title, Toolbar toolbar, LinearLayoutCompat unopenLayout,
      AppCompatImageView userHeader, AppCompatTextView userName, Guideline vLine1,
      Guideline vLine2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountList = amountList;
    this.back = back;
    this.confirmRecharge = confirmRecharge;
    this.dateTime = dateTime;
    this.memberExclusiveRights = memberExclusiveRights;
    this.memberInfo = memberInfo;
    this.openedGroup = openedGroup;
    this.rightsInterestsLayout = rightsInterestsLayout;
    this.title = title;
    this.toolbar = toolbar;
    this.unopenLayout = unopenLayout;
    this.userHeader = userHeader;
    this.userName = userName;
    this.vLine1 = vLine1;
    this.vLine2 = vLine2;
  }

  /**
   * Subclasses choose how the view model is stored; a null argument is allowed and clears it.
   */
  public abstract void setViewModel(@Nullable MemberViewModel viewModel);

  @Nullable
  public MemberViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component from DataBindingUtil, so callers need not pass one, then
    // defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here; root and attachToRoot pass unchanged to inflateInternal and
    // keep their usual LayoutInflater meaning.
    return ViewDataBinding.<ActivityMemberBinding>inflateInternal(inflater, R.layout.activity_member, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent by way of the overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false yields a view tree that is not attached to any parent.
    return ViewDataBinding.<ActivityMemberBinding>inflateInternal(inflater, R.layout.activity_member, null, false, component);
  }

  public static ActivityMemberBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated instead of creating a new one, using the same default
    // component as inflate.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMemberBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a general ViewDataBinding, and the cast assumes the view came from
    // activity_member.
    return (ActivityMemberBinding)bind(component, view, R.layout.activity_member);
  }
}
