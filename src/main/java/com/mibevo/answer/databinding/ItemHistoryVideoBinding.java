/*
 * Keeps a handle to the recordTime text view of item_history_video and offers static inflate and
 * bind entry points. Each one ends in the data binding library's inflateInternal or bind with
 * R.layout.item_history_video. When no component is passed, DataBindingUtil's default component is
 * used.
 */
package com.mibevo.answer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mibevo.answer.R;

/**
 * Binding for item_history_video; the layout declares no variables.
 */
public abstract class ItemHistoryVideoBinding extends ViewDataBinding {
  /**
   * Final, and assigned only in the constructor from the mapped view.
   */
  @NonNull
  public final AppCompatTextView recordTime;

  /**
   * _localFieldCount is passed straight to ViewDataBinding; the implementation supplies 0.
   */
  protected ItemHistoryVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView recordTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recordTime = recordTime;
  }

  @NonNull
  public static ItemHistoryVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated form taking an explicit component; the non-deprecated three-argument form forwards
   * here.
   */
  @NonNull
  @Deprecated
  public static ItemHistoryVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHistoryVideoBinding>inflateInternal(inflater, R.layout.item_history_video, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHistoryVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHistoryVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemHistoryVideoBinding>inflateInternal(inflater, R.layout.item_history_video, null, false, component);
  }

  /**
   * Casts the found binding, so the view must be the root of item_history_video.
   */
  @NonNull
  public static ItemHistoryVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHistoryVideoBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemHistoryVideoBinding)bind(component, view, R.layout.item_history_video);
  }
}
