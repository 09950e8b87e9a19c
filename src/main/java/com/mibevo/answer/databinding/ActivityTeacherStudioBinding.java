/*
 * Provides typed references to the fourteen id-bearing views of the teacher studio layout and a
 * slot for a TeacherStudioViewModel. Static inflate and bind methods create an instance for
 * R.layout.activity_teacher_studio through the data binding library, which returns the concrete
 * subclass. That subclass assigns every view field once in the constructor and implements
 * setViewModel. Callers typically wire listeners on the buttons and drive boardLayout and
 * colorPickerView directly through these fields after inflating.
 */
package com.mibevo.answer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teltavio.library.widget.ColorPickerView;
import com.mibevo.answer.R;
import com.mibevo.answer.feature.studio.TeacherStudioViewModel;
import com.mibevo.answer.widget.BroadFrameLayout;

public abstract class ActivityTeacherStudioBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton addBroad;

  /**
   * BroadFrameLayout is an app widget type; this class only holds the reference.
   */
  @NonNull
  public final BroadFrameLayout boardLayout;

  @NonNull
  public final AppCompatButton clear;

  @NonNull
  public final AppCompatImageButton closeLive;

  /**
   * ColorPickerView comes from the com.teltavio library and is held here without configuration.
   */
  @NonNull
  public final ColorPickerView colorPickerView;

  @NonNull
  public final AppCompatImageButton drop;

  @NonNull
  public final AppCompatButton inputText;

  @NonNull
  public final AppCompatButton nextPage;

  @NonNull
  public final AppCompatButton nextStep;

  @NonNull
  public final AppCompatButton paint;

  @NonNull
  public final AppCompatButton prePage;

  @NonNull
  public final AppCompatButton preStep;

  /**
   * toolLayout and toolLine1 are both LinearLayoutCompat containers, distinct views with their own
   * ids.
   */
  @NonNull
  public final LinearLayoutCompat toolLayout;

  @NonNull
  public final LinearLayoutCompat toolLine1;

  /**
   * Set only through setViewModel and returned unchanged by getViewModel; null until set.
   */
  @Bindable
  protected TeacherStudioViewModel mViewModel;

  /**
   * Parameters follow the field names in alphabetical order, not layout order; a subclass must
   * pass views in this order, and since many share AppCompatButton, a swapped pair would compile
   * and silently bind the wrong button.
   */
  protected ActivityTeacherStudioBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton addBroad, BroadFrameLayout boardLayout,
      AppCompatButton clear, AppCompatImageButton closeLive, ColorPickerView colorPickerView,
      AppCompatImageButton drop, AppCompatButton inputText, AppCompatButton nextPage,
      AppCompatButton nextStep, AppCompatButton paint, AppCompatButton prePage,
      AppCompatButton preStep, LinearLayoutCompat toolLayout, LinearLayoutCompat toolLine1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addBroad = addBroad;
    this.boardLayout = boardLayout;
    this.clear = clear;
    this.closeLive = closeLive;
    this.colorPickerView = colorPickerView;
    this.drop = drop;
    this.inputText = inputText;
    this.nextPage = nextPage;
    this.nextStep = nextStep;
    this.paint = paint;
    this.prePage = prePage;
    this.preStep = preStep;
    this.toolLayout = toolLayout;
    this.toolLine1 = toolLine1;
  }

  public abstract void setViewModel(@Nullable TeacherStudioViewModel viewModel);

  @Nullable
  public TeacherStudioViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityTeacherStudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, which stays null unless one is set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTeacherStudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root; with false, a non-null root
    // only provides layout params.
    return ViewDataBinding.<ActivityTeacherStudioBinding>inflateInternal(inflater, R.layout.activity_teacher_studio, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTeacherStudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTeacherStudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the returned root has no layout params and must be attached by
    // the caller.
    return ViewDataBinding.<ActivityTeacherStudioBinding>inflateInternal(inflater, R.layout.activity_teacher_studio, null, false, component);
  }

  public static ActivityTeacherStudioBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTeacherStudioBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from activity_teacher_studio; the cast relies on the
    // library mapping that layout to this type.
    return (ActivityTeacherStudioBinding)bind(component, view, R.layout.activity_teacher_studio);
  }
}
