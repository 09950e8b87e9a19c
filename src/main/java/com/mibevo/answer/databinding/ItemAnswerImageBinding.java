/*
 * Typed handle for the answer image row layout, exposing its one image view along with static
 * factories that inflate the layout or bind an existing view of it. Overloads without a component
 * forward to their deprecated twins with the default component. The twins call inflateInternal or
 * the base bind with item_answer_image.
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
 * Binding for item_answer_image; the layout declares no variables.
 */
public abstract class ItemAnswerImageBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView answerImage;

  /**
   * The subclass passes 0 local fields and hands in the image view taken from bindings slot 1.
   */
  protected ItemAnswerImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView answerImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.answerImage = answerImage;
  }

  @NonNull
  public static ItemAnswerImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component; the four-argument overload does the inflating.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAnswerImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters; attachToRoot decides whether the result is also added to
    // it.
    return ViewDataBinding.<ItemAnswerImageBinding>inflateInternal(inflater, R.layout.item_answer_image, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAnswerImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAnswerImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent and not attached.
    return ViewDataBinding.<ItemAnswerImageBinding>inflateInternal(inflater, R.layout.item_answer_image, null, false, component);
  }

  @NonNull
  public static ItemAnswerImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAnswerImageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view inflated from item_answer_image.
    return (ItemAnswerImageBinding)bind(component, view, R.layout.item_answer_image);
  }
}
