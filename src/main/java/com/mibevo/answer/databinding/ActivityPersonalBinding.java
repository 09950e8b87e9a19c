/*
 * Typed handle over the personal layout, exposing twenty-one views as final fields and holding a
 * nullable PersonalViewModel. The views include the editable userName, the save and logoutAccount
 * buttons, and several LinearLayoutCompat containers. All static inflate and bind paths reach the
 * base ViewDataBinding with the fixed id R.layout.activity_personal. A concrete subclass supplies
 * the views through the protected constructor and implements setViewModel. Callers obtain an
 * instance from inflate or bind, then set and read the view model.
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
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mibevo.answer.R;
import com.mibevo.answer.feature.person.PersonalViewModel;

public abstract class ActivityPersonalBinding extends ViewDataBinding {
  /**
   * Each view field is final and assigned once in the constructor from the argument of the same
   * name, so its reference holds for the binding's lifetime.
   */
  @NonNull
  public final LinearLayoutCompat authLayout;

  @NonNull
  public final AppCompatTextView authStatus;

  @NonNull
  public final AppCompatImageButton back;

  @NonNull
  public final LinearLayoutCompat bindMobile;

  @NonNull
  public final AppCompatTextView goodSubjects;

  @NonNull
  public final AppCompatTextView grade;

  @NonNull
  public final AppCompatTextView location;

  @NonNull
  public final AppCompatButton logoutAccount;

  @NonNull
  public final AppCompatTextView mobileNum;

  @NonNull
  public final AppCompatButton save;

  @NonNull
  public final LinearLayoutCompat selectGoodSubjects;

  @NonNull
  public final LinearLayoutCompat selectGrade;

  @NonNull
  public final LinearLayoutCompat selectLocation;

  @NonNull
  public final LinearLayoutCompat selectTeachingGrade;

  @NonNull
  public final AppCompatTextView teachingGrade;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatImageView userHeader;

  @NonNull
  public final LinearLayoutCompat userHeaderLayout;

  /**
   * The only editable widget among the fields, typed as AppCompatEditText rather than a text view.
   */
  @NonNull
  public final AppCompatEditText userName;

  @NonNull
  public final LinearLayoutCompat userNameLayout;

  /**
   * Backing value for getViewModel; it stays null until setViewModel stores one.
   */
  @Bindable
  protected PersonalViewModel mViewModel;

  /**
   * Arguments follow field-name order, not layout order, so a subclass must pass its views in that
   * order; _localFieldCount goes to the base constructor unchanged.
   */
  protected ActivityPersonalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayoutCompat authLayout, AppCompatTextView authStatus, AppCompatImageButton back,
      LinearLayoutCompat bindMobile, AppCompatTextView goodSubjects, AppCompatTextView grade,
      AppCompatTextView location, AppCompatButton logoutAccount, AppCompatTextView mobileNum,
      AppCompatButton save, LinearLayoutCompat selectGoodSubjects, LinearLayoutCompat selectGrade,
      LinearLayoutCompat selectLocation, LinearLayoutCompat selectTeachingGrade,
      AppCompatTextView teachingGrade, AppCompatTextView title, Toolbar toolbar,
      AppCompatImageView userHeader, LinearLayoutCompat userHeaderLayout, AppCompatEditText userName,
      LinearLayoutCompat userNameLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.authLayout = authLayout;
    this.authStatus = authStatus;
    this.back = back;
    this.bindMobile = bindMobile;
    this.goodSubjects = goodSubjects;
    this.grade = grade;
    this.location = location;
    this.logoutAccount = logoutAccount;
    this.mobileNum = mobileNum;
    this.save = save;
    this.selectGoodSubjects = selectGoodSubjects;
    this.selectGrade = selectGrade;
    this.selectLocation = selectLocation;
    this.selectTeachingGrade = selectTeachingGrade;
    this.teachingGrade = teachingGrade;
    this.title = title;
    this.toolbar = toolbar;
    this.userHeader = userHeader;
    this.userHeaderLayout = userHeaderLayout;
    this.userName = userName;
    this.userNameLayout = userNameLayout;
  }

  /**
   * Subclasses decide what storing the view model does; null is accepted.
   */
  public abstract void setViewModel(@Nullable PersonalViewModel viewModel);

  @Nullable
  public PersonalViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityPersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component, then uses the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed; root and attachToRoot pass through unchanged to inflateInternal.
    return ViewDataBinding.<ActivityPersonalBinding>inflateInternal(inflater, R.layout.activity_personal, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPersonalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent through the overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false yields a view tree not attached to any parent.
    return ViewDataBinding.<ActivityPersonalBinding>inflateInternal(inflater, R.layout.activity_personal, null, false, component);
  }

  public static ActivityPersonalBinding bind(@NonNull View view) {
    // Wraps an existing view from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPersonalBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a general binding, and the cast assumes the view came from
    // activity_personal.
    return (ActivityPersonalBinding)bind(component, view, R.layout.activity_personal);
  }
}
