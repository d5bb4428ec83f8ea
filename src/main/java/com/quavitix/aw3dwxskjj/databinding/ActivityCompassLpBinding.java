/*
 * Holds typed references to the compass layout's views and offers static ways to build them. Every
 * inflate overload ends in the library's inflateInternal with R.layout.activity_compass_lp, and
 * they differ only in parent, attach flag and component. bind wraps a view that was already
 * inflated from that layout. The constructor only stores the views it is handed, so the subclass
 * decides which view fills which field.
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
 * Compass screen: the dial, field texts, the map and the ad slot.
 */
public abstract class ActivityCompassLpBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout adContainer;

  @NonNull
  public final com.quavitix.aw3dwxskjj.view.CompassView compassView;

  @NonNull
  public final android.widget.ImageView ivBack;

  /**
   * The binding keeps only this reference and calls no map methods on it.
   */
  @NonNull
  public final com.baidu.mapapi.map.MapView mapView;

  @NonNull
  public final android.widget.TextView tvMagneticDeclination;

  @NonNull
  public final android.widget.TextView tvMagneticStrength;

  @NonNull
  public final android.widget.TextView tvMapType;

  /**
   * _localFieldCount goes straight to ViewDataBinding. The subclass passes 0 because it tracks no
   * observables.
   */
  public ActivityCompassLpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout adContainer,
      com.quavitix.aw3dwxskjj.view.CompassView compassView,
      android.widget.ImageView ivBack,
      com.baidu.mapapi.map.MapView mapView,
      android.widget.TextView tvMagneticDeclination,
      android.widget.TextView tvMagneticStrength,
      android.widget.TextView tvMapType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.compassView = compassView;
    this.ivBack = ivBack;
    this.mapView = mapView;
    this.tvMagneticDeclination = tvMagneticDeclination;
    this.tvMagneticStrength = tvMagneticStrength;
    this.tvMapType = tvMapType;
  }

  @NonNull
  public static ActivityCompassLpBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses whatever default component DataBindingUtil currently holds.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCompassLpBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // There is no parent and no attach, so the caller must add the returned root to a container.
    return ViewDataBinding.<ActivityCompassLpBinding>inflateInternal(inflater, R.layout.activity_compass_lp, null, false, component);
  }

  @NonNull
  public static ActivityCompassLpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated root is added to root.
    return ViewDataBinding.<ActivityCompassLpBinding>inflateInternal(inflater, R.layout.activity_compass_lp, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityCompassLpBinding bind(@NonNull View view) {
    // The view must come from activity_compass_lp, because that layout id selects the binding that
    // is returned.
    return (ActivityCompassLpBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_compass_lp);
  }
}
