/*
 * Declares the typed views and the view model slot for the family protection layout, plus static
 * factories for that layout. The inflate overloads without a component pass DataBindingUtil's
 * default component on to the deprecated overloads. Those overloads call inflateInternal with
 * R.layout.activity_family_protection. bind follows the same pattern through ViewDataBinding.bind.
 * The generated subclass supplies the views through the constructor and implements setViewModel.
 */
package com.mibevo.answer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mibevo.answer.R;
import com.mibevo.answer.feature.family.FamilyProtectionViewModel;
import com.teltavio.library.widget.recyclerview.HRecyclerView;

/**
 * Binding for R.layout.activity_family_protection; holds 4 non-null views assigned once, plus the view model.
 */
public abstract class ActivityFamilyProtectionBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageButton back;

  @NonNull
  public final HRecyclerView childList;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Written by the subclass's setViewModel and null until that call.
   */
  @Bindable
  protected FamilyProtectionViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass tracks. The
   * subclass shown passes 0.
   */
  protected ActivityFamilyProtectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageButton back,
      HRecyclerView childList,
      AppCompatTextView title,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.childList = childList;
    this.title = title;
    this.toolbar = toolbar;
  }

  /**
   * The subclass stores the value and schedules no rebind.
   */
  public abstract void setViewModel(@Nullable FamilyProtectionViewModel viewModel);

  @Nullable
  public FamilyProtectionViewModel getViewModel() {
    // Returns null until setViewModel has been called.
    return mViewModel;
  }

  @NonNull
  public static ActivityFamilyProtectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Works like the four-argument overload with the default component. When attachToRoot is true,
    // the inflated layout is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFamilyProtectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and builds its binding. The type argument gives the
    // return type.
    return ViewDataBinding.<ActivityFamilyProtectionBinding>inflateInternal(inflater, R.layout.activity_family_protection, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFamilyProtectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFamilyProtectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attaches the result nowhere.
    return ViewDataBinding.<ActivityFamilyProtectionBinding>inflateInternal(inflater, R.layout.activity_family_protection, null, false, component);
  }

  public static ActivityFamilyProtectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFamilyProtectionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from activity_family_protection.
    return (ActivityFamilyProtectionBinding)bind(component, view, R.layout.activity_family_protection);
  }
}
