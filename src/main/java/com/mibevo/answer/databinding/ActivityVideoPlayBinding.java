/*
 * Declares the typed view fields and view-model slot for the video-play layout, and supplies
 * static factories that either inflate that layout or wrap an existing view. Each factory without
 * a component argument forwards to its deprecated twin with DataBindingUtil.getDefaultComponent(),
 * and that twin calls into ViewDataBinding to build the concrete binding.
 */
package com.mibevo.answer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mibevo.answer.R;
import com.mibevo.answer.feature.video.VideoPlayViewModel;
import com.teltavio.library.exomedia.ui.widget.VideoView;

/**
 * Binding for R.layout.activity_video_play; holds 2 non-null views assigned once, plus the view model.
 */
public abstract class ActivityVideoPlayBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageButton back;

  @NonNull
  public final VideoView videoView;

  @Bindable
  protected VideoPlayViewModel mViewModel;

  /**
   * The concrete subclass passes in the views it pulled from the mapped slots. _localFieldCount
   * tells ViewDataBinding how many observable fields to track.
   */
  protected ActivityVideoPlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageButton back,
      VideoView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.videoView = videoView;
  }

  /**
   * Implemented by the concrete subclass, which only stores the value in mViewModel.
   */
  public abstract void setViewModel(@Nullable VideoPlayViewModel viewModel);

  @Nullable
  public VideoPlayViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityVideoPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVideoPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot behave as in LayoutInflater.inflate: with attachToRoot false, root
    // only supplies layout parameters.
    return ViewDataBinding.<ActivityVideoPlayBinding>inflateInternal(inflater, R.layout.activity_video_play, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVideoPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVideoPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the inflated root stays detached.
    return ViewDataBinding.<ActivityVideoPlayBinding>inflateInternal(inflater, R.layout.activity_video_play, null, false, component);
  }

  public static ActivityVideoPlayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVideoPlayBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from activity_video_play and casts the generic ViewDataBinding
    // result to this type.
    return (ActivityVideoPlayBinding)bind(component, view, R.layout.activity_video_play);
  }
}
