/*
 * Declares final, non-null references to the five views of the activity_spl_launch layout: an
 * icon, a logo image, a splash container, a name row and a name label. The constructor stores
 * views already found by a subclass. The static inflate and bind methods produce the binding for
 * that layout, inflated fresh or taken from an existing tree.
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
 * Splash screen: app icon, logo text, the splash ad container and the app name.
 */
public abstract class ActivitySplLaunchBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivIcon;

  @NonNull
  public final android.widget.ImageView ivLogoText;

  @NonNull
  public final android.widget.FrameLayout splashContainer;

  @NonNull
  public final android.widget.LinearLayout llName;

  @NonNull
  public final android.widget.TextView tvName;

  /**
   * The five views must be passed in this order. _localFieldCount is the count of observable
   * fields tracked.
   */
  public ActivitySplLaunchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivIcon,
      android.widget.ImageView ivLogoText,
      android.widget.FrameLayout splashContainer,
      android.widget.LinearLayout llName,
      android.widget.TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.ivLogoText = ivLogoText;
    this.splashContainer = splashContainer;
    this.llName = llName;
    this.tvName = tvName;
  }

  @NonNull
  public static ActivitySplLaunchBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component, null unless the app set one, through the deprecated overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySplLaunchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller places the root view.
    return ViewDataBinding.<ActivitySplLaunchBinding>inflateInternal(inflater, R.layout.activity_spl_launch, null, false, component);
  }

  @NonNull
  public static ActivitySplLaunchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root gives layout params, and attachToRoot true also adds the inflated view to
    // it.
    return ViewDataBinding.<ActivitySplLaunchBinding>inflateInternal(inflater, R.layout.activity_spl_launch, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivitySplLaunchBinding bind(@NonNull View view) {
    // Reuses a tree already inflated from activity_spl_launch rather than inflating, then casts
    // the result.
    return (ActivitySplLaunchBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_spl_launch);
  }
}
