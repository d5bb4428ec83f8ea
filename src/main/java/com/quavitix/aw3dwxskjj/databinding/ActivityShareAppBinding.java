/*
 * Declares final, non-null references to the three views of the activity_share_app layout: a
 * container, a share label and a QR image. The constructor stores views a subclass found. The
 * static inflate and bind methods return the binding for that layout, either newly inflated or
 * taken from an existing tree.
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
 * Share screen: the ad slot, the share button and the QR code.
 */
public abstract class ActivityShareAppBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout adContainer;

  @NonNull
  public final android.widget.TextView btnShareApp;

  @NonNull
  public final android.widget.ImageView ivQrCode;

  /**
   * The three views must arrive in this order. _localFieldCount is the number of observable fields
   * tracked.
   */
  public ActivityShareAppBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout adContainer,
      android.widget.TextView btnShareApp,
      android.widget.ImageView ivQrCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.btnShareApp = btnShareApp;
    this.ivQrCode = ivQrCode;
  }

  @NonNull
  public static ActivityShareAppBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes the default component, null unless the app set one, to the deprecated overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityShareAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attach, so the caller adds the root view.
    return ViewDataBinding.<ActivityShareAppBinding>inflateInternal(inflater, R.layout.activity_share_app, null, false, component);
  }

  @NonNull
  public static ActivityShareAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // root, when non-null, supplies layout params, and attachToRoot true adds the view to it.
    return ViewDataBinding.<ActivityShareAppBinding>inflateInternal(inflater, R.layout.activity_share_app, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityShareAppBinding bind(@NonNull View view) {
    // Attaches to a tree already inflated from activity_share_app and casts the binding obtained
    // for it.
    return (ActivityShareAppBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_share_app);
  }
}
