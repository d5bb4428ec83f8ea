/*
 * Holds a typed reference to the player layout's VideoView and builds it from
 * R.layout.activity_play_live. The inflate overloads all end in inflateInternal and differ only in
 * parent, attach flag and component, and bind wraps a view that was already inflated from that
 * layout.
 */
package com.quavitix.aw3dwxskjj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.quavitix.aw3dwxskjj.R;

/**
 * Video player: the video view under the title bar.
 */
public abstract class ActivityPlayLiveBinding extends ViewDataBinding {
  /**
   * The binding only holds this view, so playback, its source and its lifecycle are all left to
   * callers.
   */
  @NonNull
  public final android.widget.VideoView videoView;

  /**
   * The subclass must supply the VideoView found in the inflated layout.
   */
  public ActivityPlayLiveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.VideoView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.videoView = videoView;
  }

  @NonNull
  public static ActivityPlayLiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the component that DataBindingUtil holds by default.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPlayLiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // There is no parent and no attach, so the caller adds the root to a container.
    return ViewDataBinding.<ActivityPlayLiveBinding>inflateInternal(inflater, R.layout.activity_play_live, null, false, component);
  }

  @NonNull
  public static ActivityPlayLiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated root is added to root.
    return ViewDataBinding.<ActivityPlayLiveBinding>inflateInternal(inflater, R.layout.activity_play_live, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityPlayLiveBinding bind(@NonNull View view) {
    // The view must come from activity_play_live, because that id selects the binding.
    return (ActivityPlayLiveBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_play_live);
  }
}
