/*
 * Declares the two views of the street view screen for data binding; both are LinearLayout
 * containers, and the static helpers inflate or bind R.layout.activity_baidu_streetview through
 * ViewDataBinding with the default component.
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
 * Baidu street view screen: the web container and the ad slot.
 */
public abstract class ActivityBaiduStreetviewBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout llWebview;

  @NonNull
  public final android.widget.LinearLayout topAdContainer;

  /**
   * Parameters follow field-name order: llWebview, then topAdContainer.
   */
  public ActivityBaiduStreetviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout llWebview,
      android.widget.LinearLayout topAdContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llWebview = llWebview;
    this.topAdContainer = topAdContainer;
  }

  /**
   * Same as the three-argument form with no parent and no attach, using the default component.
   */
  @NonNull
  public static ActivityBaiduStreetviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload for a caller-chosen component; the layout is inflated detached.
   */
  @NonNull
  @Deprecated
  public static ActivityBaiduStreetviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityBaiduStreetviewBinding>inflateInternal(inflater, R.layout.activity_baidu_streetview, null, false, component);
  }

  @NonNull
  public static ActivityBaiduStreetviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ActivityBaiduStreetviewBinding>inflateInternal(inflater, R.layout.activity_baidu_streetview, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Reuses a view inflated elsewhere; the result is null when its root tag belongs to another
   * layout.
   */
  public static ActivityBaiduStreetviewBinding bind(@NonNull View view) {
    return (ActivityBaiduStreetviewBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_baidu_streetview);
  }
}
