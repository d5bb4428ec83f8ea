/*
 * Declares the about screen's view references for data binding; ActivityAboutMeBindingImpl fills
 * them from the inflated layout. The static inflate and bind helpers all go through
 * ViewDataBinding with this layout id, so they return that Impl, or null when bind is given a root
 * whose tag doesn't match.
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
 * About screen: icon, app name, version, build, service QQ and the ad slot.
 */
public abstract class ActivityAboutMeBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout adContainer;

  @NonNull
  public final android.widget.ImageView ivIcon;

  @NonNull
  public final android.widget.TextView tvAppName;

  @NonNull
  public final android.widget.TextView tvBuild;

  @NonNull
  public final android.widget.TextView tvKefu;

  @NonNull
  public final android.widget.TextView tvVersion;

  /**
   * Views arrive in field-name order, not layout order; the Impl picks each from its slot in the
   * bindings array.
   */
  public ActivityAboutMeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout adContainer,
      android.widget.ImageView ivIcon,
      android.widget.TextView tvAppName,
      android.widget.TextView tvBuild,
      android.widget.TextView tvKefu,
      android.widget.TextView tvVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.ivIcon = ivIcon;
    this.tvAppName = tvAppName;
    this.tvBuild = tvBuild;
    this.tvKefu = tvKefu;
    this.tvVersion = tvVersion;
  }

  @NonNull
  public static ActivityAboutMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload taking an explicit component; it inflates without a parent and without
   * attaching.
   */
  @NonNull
  @Deprecated
  public static ActivityAboutMeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityAboutMeBinding>inflateInternal(inflater, R.layout.activity_about_me, null, false, component);
  }

  /**
   * Passing root lets its layout params apply to the inflated root even when attachToRoot is
   * false.
   */
  @NonNull
  public static ActivityAboutMeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ActivityAboutMeBinding>inflateInternal(inflater, R.layout.activity_about_me, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps an already inflated view instead of inflating; the cast also passes null through, so a
   * tag mismatch shows up as a null return.
   */
  public static ActivityAboutMeBinding bind(@NonNull View view) {
    return (ActivityAboutMeBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_about_me);
  }
}
