/*
 * Holds the reward comment screen's back button, comment list, title and toolbar as final typed
 * references, plus a RewardCommentViewModel slot. It offers static ways to get a binding for
 * R.layout.activity_reward_comment. inflate creates the view tree and the binding together, while
 * bind wraps a tree that is already inflated. Overloads without a component use
 * DataBindingUtil.getDefaultComponent(), and the concrete setViewModel lives in
 * ActivityRewardCommentBindingImpl.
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
import com.mibevo.answer.feature.comment.RewardCommentViewModel;
import com.teltavio.library.widget.recyclerview.HRecyclerView;

/**
 * Binding for R.layout.activity_reward_comment; holds 4 non-null views assigned once, plus the view model.
 */
public abstract class ActivityRewardCommentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageButton back;

  @NonNull
  public final HRecyclerView commentList;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Annotated so data binding assigns it the BR.viewModel id, which setVariable in the subclass
   * compares against.
   */
  @Bindable
  protected RewardCommentViewModel mViewModel;

  /**
   * The subclass passes the four views already cast, with a local field count of 0. Each field is
   * final, so it is assigned only once, here.
   */
  protected ActivityRewardCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageButton back,
      HRecyclerView commentList,
      AppCompatTextView title,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.commentList = commentList;
    this.title = title;
    this.toolbar = toolbar;
  }

  /**
   * Implemented by ActivityRewardCommentBindingImpl, which only stores the value in mViewModel.
   */
  public abstract void setViewModel(@Nullable RewardCommentViewModel viewModel);

  @Nullable
  public RewardCommentViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityRewardCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, and root and attachToRoot are passed unchanged to
    // inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRewardCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRewardCommentBinding>inflateInternal(inflater, R.layout.activity_reward_comment, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRewardCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRewardCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRewardCommentBinding>inflateInternal(inflater, R.layout.activity_reward_comment, null, false, component);
  }

  public static ActivityRewardCommentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRewardCommentBinding bind(@NonNull View view, @Nullable Object component) {
    // For this cast to hold, view must be the root of an activity_reward_comment inflation.
    return (ActivityRewardCommentBinding)bind(component, view, R.layout.activity_reward_comment);
  }
}
