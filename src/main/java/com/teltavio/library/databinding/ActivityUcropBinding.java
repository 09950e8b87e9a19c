package com.teltavio.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teltavio.library.R;
import com.teltavio.library.widget.UCropView;

/**
 * Binding for R.layout.activity_ucrop. It only holds views that have ids and declares no
 * variables. ActivityUcropBindingImpl fills in the fields.
 */
public abstract class ActivityUcropBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton back;

  @NonNull
  public final ImageButton done;

  @NonNull
  public final ImageView imageViewLogo;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final UCropView ucrop;

  @NonNull
  public final FrameLayout ucropFrame;

  @NonNull
  public final RelativeLayout ucropPhotobox;

  /**
   * ActivityUcropBindingImpl passes the views by position, so the parameter order must match its
   * constructor call.
   */
  protected ActivityUcropBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton back, ImageButton done, ImageView imageViewLogo, Toolbar toolbar,
      TextView toolbarTitle, UCropView ucrop, FrameLayout ucropFrame,
      RelativeLayout ucropPhotobox) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.done = done;
    this.imageViewLogo = imageViewLogo;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.ucrop = ucrop;
    this.ucropFrame = ucropFrame;
    this.ucropPhotobox = ucropPhotobox;
  }

  /**
   * Uses the default DataBindingComponent set through DataBindingUtil.
   */
  @NonNull
  public static ActivityUcropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid soft dependency on the Data Binding Library.
   *
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static ActivityUcropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated view is added to root. Otherwise root only supplies
    // layout params.
    return ViewDataBinding.<ActivityUcropBinding>inflateInternal(inflater, R.layout.activity_ucrop, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUcropBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout params on the root of the XML are not resolved against a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid soft dependency on the Data Binding Library.
   *
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static ActivityUcropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityUcropBinding>inflateInternal(inflater, R.layout.activity_ucrop, null, false, component);
  }

  /**
   * view must be the root of a hierarchy inflated from activity_ucrop.
   */
  public static ActivityUcropBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid soft dependency on the Data Binding Library.
   *
   * @deprecated Use {@link #bind(View)}
   */
  @Deprecated
  public static ActivityUcropBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id, which selects the ActivityUcropBinding subclass.
    return (ActivityUcropBinding)bind(component, view, R.layout.activity_ucrop);
  }
}
