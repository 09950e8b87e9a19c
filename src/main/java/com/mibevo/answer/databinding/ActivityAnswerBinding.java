/*
 * Gives typed access to the fifteen views of the activity_answer layout and holds a slot for an
 * AnswerViewModel. The concrete subclass resolves the views and passes them to the constructor.
 * Callers get an instance through inflate or bind, which all route to ViewDataBinding with this
 * layout id. They then use the public fields directly and attach the view model through
 * setViewModel.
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
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teltavio.library.widget.recyclerview.HRecyclerView;
import com.mibevo.answer.R;
import com.mibevo.answer.feature.answer.AnswerViewModel;

public abstract class ActivityAnswerBinding extends ViewDataBinding {
  /**
   * Each view field is final and set once in the constructor; it is non-null only while the layout
   * still contains a view with the matching id.
   */
  @NonNull
  public final AppCompatButton answer;

  @NonNull
  public final AppCompatImageButton back;

  @NonNull
  public final LinearLayoutCompat bottomLayout;

  @NonNull
  public final AppCompatTextView descContent;

  @NonNull
  public final AppCompatButton giveUp;

  @NonNull
  public final LinearLayoutCompat loadingQuestionLayout;

  @NonNull
  public final HRecyclerView picList;

  @NonNull
  public final LinearLayoutCompat recordLayout;

  @NonNull
  public final AppCompatTextView recordVoice;

  @NonNull
  public final NestedScrollView reviewLayout;

  @NonNull
  public final AppCompatTextView subjectGrade;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatImageView userHeader;

  @NonNull
  public final AppCompatTextView userName;

  /**
   * Null until setViewModel is called on the concrete binding.
   */
  @Bindable
  protected AnswerViewModel mViewModel;

  /**
   * The argument order must match the order in which the subclass passes its array slots. Several
   * parameters share a type, such as two AppCompatButton and several AppCompatTextView, so
   * swapping two of them would still compile but wire the wrong view.
   */
  protected ActivityAnswerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton answer, AppCompatImageButton back, LinearLayoutCompat bottomLayout,
      AppCompatTextView descContent, AppCompatButton giveUp,
      LinearLayoutCompat loadingQuestionLayout, HRecyclerView picList,
      LinearLayoutCompat recordLayout, AppCompatTextView recordVoice,
      NestedScrollView reviewLayout, AppCompatTextView subjectGrade, AppCompatTextView title,
      Toolbar toolbar, AppCompatImageView userHeader, AppCompatTextView userName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.answer = answer;
    this.back = back;
    this.bottomLayout = bottomLayout;
    this.descContent = descContent;
    this.giveUp = giveUp;
    this.loadingQuestionLayout = loadingQuestionLayout;
    this.picList = picList;
    this.recordLayout = recordLayout;
    this.recordVoice = recordVoice;
    this.reviewLayout = reviewLayout;
    this.subjectGrade = subjectGrade;
    this.title = title;
    this.toolbar = toolbar;
    this.userHeader = userHeader;
    this.userName = userName;
  }

  public abstract void setViewModel(@Nullable AnswerViewModel viewModel);

  @Nullable
  public AnswerViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates using DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate variant ends here with R.layout.activity_answer, and the framework builds the
    // concrete binding for that layout.
    return ViewDataBinding.<ActivityAnswerBinding>inflateInternal(inflater, R.layout.activity_answer, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root comes back detached and the caller must attach it.
    return ViewDataBinding.<ActivityAnswerBinding>inflateInternal(inflater, R.layout.activity_answer, null, false, component);
  }

  public static ActivityAnswerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAnswerBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to an existing view; the cast expects that view to be the root of activity_answer.
    return (ActivityAnswerBinding)bind(component, view, R.layout.activity_answer);
  }
}
