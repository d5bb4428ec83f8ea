/*
 * Exposes the five id-carrying views of activity_web_moon as final typed fields, set once by the
 * constructor. A generated Impl subclass supplies those views after finding them by id. Every
 * inflate overload and bind resolve R.layout.activity_web_moon through ViewDataBinding, so callers
 * get either a fresh tree or a wrapper around one already inflated.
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
 * Moon page: the web container, the land button and the ad slot.
 */
public abstract class ActivityWebMoonBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout adContainer;

  @NonNull
  public final android.widget.TextView btnLand;

  @NonNull
  public final android.widget.ImageView ivBack;

  @NonNull
  public final android.widget.TextView tvTitle;

  @NonNull
  public final android.widget.LinearLayout webContainer;

  /**
   * Parameters run in alphabetical field order, and the Impl casts bindings[5], [4], [1], [2], [3]
   * into them in that order. A wrong index gives a ClassCastException, or silently hands over the
   * wrong view when both slots hold TextViews.
   */
  public ActivityWebMoonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout adContainer,
      android.widget.TextView btnLand,
      android.widget.ImageView ivBack,
      android.widget.TextView tvTitle,
      android.widget.LinearLayout webContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.btnLand = btnLand;
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
    this.webContainer = webContainer;
  }

  @NonNull
  public static ActivityWebMoonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWebMoonBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityWebMoonBinding>inflateInternal(inflater, R.layout.activity_web_moon, null, false, component);
  }

  @NonNull
  public static ActivityWebMoonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // the LayoutParams for the returned view.
    return ViewDataBinding.<ActivityWebMoonBinding>inflateInternal(inflater, R.layout.activity_web_moon, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityWebMoonBinding bind(@NonNull View view) {
    // The generated mapper picks the binding class from R.layout.activity_web_moon, which is why
    // the cast holds for views inflated from that layout.
    return (ActivityWebMoonBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_web_moon);
  }
}
