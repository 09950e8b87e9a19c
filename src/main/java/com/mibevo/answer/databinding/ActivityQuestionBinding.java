/*
 * Exposes the thirteen views of the activity_question layout as public final fields and carries a
 * QuestionViewModel for it. ActivityQuestionBindingImpl passes the views to the protected
 * constructor, which stores each in the field of the same name, and it also implements
 * setViewModel. getViewModel returns whatever that setter last stored. The inflate methods build
 * R.layout.activity_question through ViewDataBinding, while the bind methods attach to a view
 * already inflated from that layout. The overloads without a component argument use
 * DataBindingUtil's default component.
 */
package com.mibevo.answer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teltavio.library.widget.recyclerview.HRecyclerView;
import com.mibevo.answer.R;
import com.mibevo.answer.feature.question.QuestionViewModel;
import com.mibevo.answer.widget.AudioRecordLinearLayout;

public abstract class ActivityQuestionBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageButton back;

  @NonNull
  public final AppCompatTextView chooseCount;

  /**
   * Typed as HRecyclerView from com.teltavio.library, so the cast in ActivityQuestionBindingImpl
   * expects the layout to declare that class.
   */
  @NonNull
  public final HRecyclerView chooseList;

  @NonNull
  public final LinearLayoutCompat chooseSubjects;

  @NonNull
  public final AppCompatImageButton delSound;

  @NonNull
  public final EditText descContent;

  @NonNull
  public final AppCompatTextView descCount;

  /**
   * Typed as the app's own AudioRecordLinearLayout, so the layout must declare that class for the
   * cast to succeed.
   */
  @NonNull
  public final AudioRecordLinearLayout recordSound;

  @NonNull
  public final AppCompatTextView sound;

  @NonNull
  public final AppCompatTextView subjects;

  @NonNull
  public final AppCompatButton submit;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Null until setViewModel is called; the subclass only stores it.
   */
  @Bindable
  protected QuestionViewModel mViewModel;

  /**
   * Parameters follow the field order, which is alphabetical by name rather than layout order.
   * Swapping two views of the same type, such as two of the five AppCompatTextView arguments,
   * would still type-check but bind the wrong view.
   */
  protected ActivityQuestionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageButton back, AppCompatTextView chooseCount, HRecyclerView chooseList,
      LinearLayoutCompat chooseSubjects, AppCompatImageButton delSound, EditText descContent,
      AppCompatTextView descCount, AudioRecordLinearLayout recordSound, AppCompatTextView sound,
      AppCompatTextView subjects, AppCompatButton submit, AppCompatTextView title,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.chooseCount = chooseCount;
    this.chooseList = chooseList;
    this.chooseSubjects = chooseSubjects;
    this.delSound = delSound;
    this.descContent = descContent;
    this.descCount = descCount;
    this.recordSound = recordSound;
    this.sound = sound;
    this.subjects = subjects;
    this.submit = submit;
    this.title = title;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable QuestionViewModel viewModel);

  @Nullable
  public QuestionViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with the default component, keeping root and
    // attachToRoot as given.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the fixed layout id and returns the binding created for it.
    // attachToRoot has its usual LayoutInflater meaning.
    return ViewDataBinding.<ActivityQuestionBinding>inflateInternal(inflater, R.layout.activity_question, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the returned root is detached and has no parent layout params.
    return ViewDataBinding.<ActivityQuestionBinding>inflateInternal(inflater, R.layout.activity_question, null, false, component);
  }

  public static ActivityQuestionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityQuestionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_question.
    return (ActivityQuestionBinding)bind(component, view, R.layout.activity_question);
  }
}
