/*
 * Declares the typed handle for the review screen's layout: one HRecyclerView plus a bindable view
 * model slot. Its static factories either inflate the layout or attach to a view that is already
 * inflated. All inflate overloads end in inflateInternal, and both bind overloads end in the base
 * class bind, passing the default component when the caller gives none. FragmentReviewBindingImpl
 * supplies setViewModel and the binding logic.
 */
package com.mibevo.answer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mibevo.answer.R;
import com.mibevo.answer.feature.main.fragment.review.ReviewViewModel;
import com.teltavio.library.widget.recyclerview.HRecyclerView;

/**
 * Binding for R.layout.fragment_review; holds 1 non-null views assigned once, plus the view model.
 */
public abstract class FragmentReviewBinding extends ViewDataBinding {
  @NonNull
  public final HRecyclerView videoList;

  /**
   * Marked bindable so this field counts as a binding variable; the subclass's setViewModel is
   * what writes it.
   */
  @Bindable
  protected ReviewViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields the binding tracks; the subclass passes 0.
   */
  protected FragmentReviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HRecyclerView videoList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.videoList = videoList;
  }

  public abstract void setViewModel(@Nullable ReviewViewModel viewModel);

  @Nullable
  public ReviewViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component so callers need not; the deprecated four-argument overload
    // does the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root; with false, root only
    // supplies layout parameters.
    return ViewDataBinding.<FragmentReviewBinding>inflateInternal(inflater, R.layout.fragment_review, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and false attach: the view is inflated detached and gets no parent layout
    // parameters.
    return ViewDataBinding.<FragmentReviewBinding>inflateInternal(inflater, R.layout.fragment_review, null, false, component);
  }

  public static FragmentReviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentReviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view was inflated from fragment_review, because the base bind
    // resolves the binding class from that layout id.
    return (FragmentReviewBinding)bind(component, view, R.layout.fragment_review);
  }
}
