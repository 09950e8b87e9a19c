/*
 * Gives typed access to the views of the teacher authentication layout and holds a slot for its
 * TeacherAuthViewModel. The static inflate and bind methods build an instance for
 * R.layout.activity_teacher_auth through the data binding library, which returns the concrete
 * subclass. That subclass fills every view field once in its constructor and implements
 * setViewModel. Callers inflate or bind first, read the public view fields, and then hand in a
 * view model.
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
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mibevo.answer.R;
import com.mibevo.answer.feature.auth.TeacherAuthViewModel;

public abstract class ActivityTeacherAuthBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageButton back;

  @NonNull
  public final AppCompatButton btnUpload;

  @NonNull
  public final AppCompatImageView ivJssfz;

  @NonNull
  public final AppCompatImageView ivJszgz;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvPrivacyAgreement;

  /**
   * Holds the last view model passed to setViewModel; it stays null until then, and getViewModel
   * returns it as is.
   */
  @Bindable
  protected TeacherAuthViewModel mViewModel;

  protected ActivityTeacherAuthBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageButton back, AppCompatButton btnUpload, AppCompatImageView ivJssfz,
      AppCompatImageView ivJszgz, AppCompatTextView title, Toolbar toolbar,
      AppCompatTextView tvPrivacyAgreement) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.btnUpload = btnUpload;
    this.ivJssfz = ivJssfz;
    this.ivJszgz = ivJszgz;
    this.title = title;
    this.toolbar = toolbar;
    this.tvPrivacyAgreement = tvPrivacyAgreement;
  }

  /**
   * Implemented by the subclass; null is accepted, so readers of getViewModel must handle null.
   */
  public abstract void setViewModel(@Nullable TeacherAuthViewModel viewModel);

  @Nullable
  public TeacherAuthViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityTeacherAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the app-wide default binding component, which is null unless one was set
    // through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTeacherAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the layout is added to root; when false, a non-null root only
    // supplies layout params to the returned view.
    return ViewDataBinding.<ActivityTeacherAuthBinding>inflateInternal(inflater, R.layout.activity_teacher_auth, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTeacherAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTeacherAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false yields a detached root view that the caller must add
    // to a window or container itself.
    return ViewDataBinding.<ActivityTeacherAuthBinding>inflateInternal(inflater, R.layout.activity_teacher_auth, null, false, component);
  }

  public static ActivityTeacherAuthBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTeacherAuthBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view tree already inflated from activity_teacher_auth; the cast assumes the
    // library resolved that layout to this binding type.
    return (ActivityTeacherAuthBinding)bind(component, view, R.layout.activity_teacher_auth);
  }
}
