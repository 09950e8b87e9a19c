/*
 * Holds the home fragment layout's banner image, grade text and question-answer image as final
 * typed fields, with a protected HomeViewModel slot read by getViewModel. The static inflate and
 * bind factories pass R.layout.fragment_home to ViewDataBinding, which returns the binding for
 * that layout. The concrete subclass supplies the views and implements setViewModel.
 */
package com.mibevo.answer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mibevo.answer.R;
import com.mibevo.answer.feature.main.fragment.home.HomeViewModel;

/**
 * Binding for R.layout.fragment_home; holds 3 non-null views assigned once, plus the view model.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView avBanner;

  @NonNull
  public final AppCompatTextView grade;

  @NonNull
  public final AppCompatImageView questionAnswer;

  /**
   * Null until a view model is assigned. The subclass setter writes it without triggering a
   * rebind.
   */
  @Bindable
  protected HomeViewModel mViewModel;

  /**
   * All three views are passed in by the subclass after mapBindings; none is looked up here.
   */
  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView avBanner,
      AppCompatTextView grade,
      AppCompatImageView questionAnswer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avBanner = avBanner;
    this.grade = grade;
    this.questionAnswer = questionAnswer;
  }

  public abstract void setViewModel(@Nullable HomeViewModel viewModel);

  @Nullable
  public HomeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with DataBindingUtil's default component, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are passed straight through. With attachToRoot false the view stays
    // unattached and root only shapes its layout parameters.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the view is inflated standalone.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, component);
  }

  public static FragmentHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing fragment_home view; the result is cast back from the generic
    // ViewDataBinding.
    return (FragmentHomeBinding)bind(component, view, R.layout.fragment_home);
  }
}
