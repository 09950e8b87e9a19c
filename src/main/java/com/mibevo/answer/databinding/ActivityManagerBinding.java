/*
 * Declares the manager screen's fourteen typed views and the ManagerViewModel slot. The views run
 * from the toolbar and back button to the user name edit text, the grade and location rows, the
 * mobile row, the payment switch, and the save and delete buttons. Static inflate overloads
 * inflate R.layout.activity_manager, and bind overloads wrap an already inflated root. Each
 * overload without a component passes DataBindingUtil's default one on to the deprecated overload
 * that takes it. ActivityManagerBindingImpl calls the constructor with views pulled from the
 * layout and implements setViewModel.
 */
package com.mibevo.answer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mibevo.answer.R;
import com.mibevo.answer.feature.manager.ManagerViewModel;

/**
 * Binding for R.layout.activity_manager; holds 14 non-null views assigned once, plus the view model.
 */
public abstract class ActivityManagerBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageButton back;

  /**
   * bindMobile, selectGrade and selectLocation are LinearLayoutCompat rows. grade, location and
   * mobileNum are the text views the subclass takes from the slot right after each row.
   */
  @NonNull
  public final LinearLayoutCompat bindMobile;

  @NonNull
  public final AppCompatButton deleteAccount;

  @NonNull
  public final AppCompatTextView grade;

  @NonNull
  public final AppCompatTextView location;

  @NonNull
  public final AppCompatTextView mobileNum;

  @NonNull
  public final SwitchCompat paymentPermission;

  @NonNull
  public final AppCompatButton save;

  @NonNull
  public final LinearLayoutCompat selectGrade;

  @NonNull
  public final LinearLayoutCompat selectLocation;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatImageView userHeader;

  @NonNull
  public final AppCompatEditText userName;

  /**
   * Holds whatever setViewModel last stored, possibly null. getViewModel returns it as is.
   */
  @Bindable
  protected ManagerViewModel mViewModel;

  /**
   * Parameters are in alphabetical field order, and the subclass must pass its slot casts in that
   * order. Swapping two views of the same type, such as grade and location, would compile but wire
   * the wrong view.
   */
  protected ActivityManagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageButton back,
      LinearLayoutCompat bindMobile,
      AppCompatButton deleteAccount,
      AppCompatTextView grade,
      AppCompatTextView location,
      AppCompatTextView mobileNum,
      SwitchCompat paymentPermission,
      AppCompatButton save,
      LinearLayoutCompat selectGrade,
      LinearLayoutCompat selectLocation,
      AppCompatTextView title,
      Toolbar toolbar,
      AppCompatImageView userHeader,
      AppCompatEditText userName) {
    // The superclass constructor runs first. The fourteen assignments follow, and the fields never
    // change afterward.
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.bindMobile = bindMobile;
    this.deleteAccount = deleteAccount;
    this.grade = grade;
    this.location = location;
    this.mobileNum = mobileNum;
    this.paymentPermission = paymentPermission;
    this.save = save;
    this.selectGrade = selectGrade;
    this.selectLocation = selectLocation;
    this.title = title;
    this.toolbar = toolbar;
    this.userHeader = userHeader;
    this.userName = userName;
  }

  public abstract void setViewModel(@Nullable ManagerViewModel viewModel);

  @Nullable
  public ManagerViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot true, the inflated view is attached to that parent, as
    // LayoutInflater does.
    return ViewDataBinding.<ActivityManagerBinding>inflateInternal(inflater, R.layout.activity_manager, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityManagerBinding>inflateInternal(inflater, R.layout.activity_manager, null, false, component);
  }

  public static ActivityManagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityManagerBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of ViewDataBinding.bind is cast, so view must come from activity_manager.
    return (ActivityManagerBinding)bind(component, view, R.layout.activity_manager);
  }
}
