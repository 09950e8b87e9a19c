/*
 * Gives direct access to the deleteImage and questionImage image views of item_question_image. It
 * also provides the static inflate and bind entry points for that layout. Each one forwards to
 * ViewDataBinding with R.layout.item_question_image, using the default component when none is
 * given.
 */
package com.mibevo.answer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mibevo.answer.R;

/**
 * Binding for item_question_image; the layout declares no variables.
 */
public abstract class ItemQuestionImageBinding extends ViewDataBinding {
  /**
   * Both image view fields are final and set once by the constructor.
   */
  @NonNull
  public final AppCompatImageView deleteImage;

  @NonNull
  public final AppCompatImageView questionImage;

  /**
   * deleteImage comes before questionImage here, the reverse of their slot order in the
   * implementation.
   */
  protected ItemQuestionImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView deleteImage,
      AppCompatImageView questionImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deleteImage = deleteImage;
    this.questionImage = questionImage;
  }

  /**
   * Forwards with DataBindingUtil's default component. When attachToRoot is true, the new view is
   * added to root.
   */
  @NonNull
  public static ItemQuestionImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemQuestionImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemQuestionImageBinding>inflateInternal(inflater, R.layout.item_question_image, root, attachToRoot, component);
  }

  @NonNull
  public static ItemQuestionImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemQuestionImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false for attach, so the root view is returned unattached.
    return ViewDataBinding.<ItemQuestionImageBinding>inflateInternal(inflater, R.layout.item_question_image, null, false, component);
  }

  /**
   * The view passed must be the root of an item_question_image layout, because the result is cast
   * to this type.
   */
  @NonNull
  public static ItemQuestionImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemQuestionImageBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemQuestionImageBinding)bind(component, view, R.layout.item_question_image);
  }
}
