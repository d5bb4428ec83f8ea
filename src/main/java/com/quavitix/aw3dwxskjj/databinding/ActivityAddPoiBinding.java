/*
 * Declares the place screen's view references for data binding; ActivityAddPoiBindingImpl fills
 * them from the inflated layout. Several button fields are named for their role while the layout
 * ids behind them differ, as the Impl's slot table shows. The inflate and bind helpers all route
 * through ViewDataBinding with R.layout.activity_add_poi.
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
 * Place page: the map, its buttons, the place's name and address, route and street view.
 */
public abstract class ActivityAddPoiBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout adContainer;

  /**
   * Filled from the view with id ivl.
   */
  @NonNull
  public final android.widget.ImageView btnBack;

  /**
   * Filled from the view with id first_shape_image.
   */
  @NonNull
  public final android.widget.ImageView btnLocation;

  /**
   * Filled from the view with id seventh_shape_image.
   */
  @NonNull
  public final android.widget.ImageView btnMapStyle;

  /**
   * Filled from the LinearLayout with id llNavigation.
   */
  @NonNull
  public final android.widget.LinearLayout btnNavigation;

  /**
   * Filled from the LinearLayout with id llStreetView.
   */
  @NonNull
  public final android.widget.LinearLayout btnStreetView;

  /**
   * Filled from the view with id second_image_view.
   */
  @NonNull
  public final android.widget.ImageView btnZoomIn;

  /**
   * Filled from the view with id first_image_view.
   */
  @NonNull
  public final android.widget.ImageView btnZoomOut;

  @NonNull
  public final android.widget.LinearLayout mapTypeLayout;

  @NonNull
  public final com.baidu.mapapi.map.MapView mapView;

  @NonNull
  public final android.widget.TextView tvAddress;

  @NonNull
  public final android.widget.TextView tvMapType;

  @NonNull
  public final android.widget.TextView tvName;

  /**
   * Thirteen views in field-name order; the Impl supplies them from slots 1 to 13.
   */
  public ActivityAddPoiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout adContainer,
      android.widget.ImageView btnBack,
      android.widget.ImageView btnLocation,
      android.widget.ImageView btnMapStyle,
      android.widget.LinearLayout btnNavigation,
      android.widget.LinearLayout btnStreetView,
      android.widget.ImageView btnZoomIn,
      android.widget.ImageView btnZoomOut,
      android.widget.LinearLayout mapTypeLayout,
      com.baidu.mapapi.map.MapView mapView,
      android.widget.TextView tvAddress,
      android.widget.TextView tvMapType,
      android.widget.TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.btnBack = btnBack;
    this.btnLocation = btnLocation;
    this.btnMapStyle = btnMapStyle;
    this.btnNavigation = btnNavigation;
    this.btnStreetView = btnStreetView;
    this.btnZoomIn = btnZoomIn;
    this.btnZoomOut = btnZoomOut;
    this.mapTypeLayout = mapTypeLayout;
    this.mapView = mapView;
    this.tvAddress = tvAddress;
    this.tvMapType = tvMapType;
    this.tvName = tvName;
  }

  /**
   * Inflates with the default binding component, no parent and no attach.
   */
  @NonNull
  public static ActivityAddPoiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddPoiBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityAddPoiBinding>inflateInternal(inflater, R.layout.activity_add_poi, null, false, component);
  }

  @NonNull
  public static ActivityAddPoiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates under root, attaching only when attachToRoot is true.
    return ViewDataBinding.<ActivityAddPoiBinding>inflateInternal(inflater, R.layout.activity_add_poi, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Returns null, not an exception, when the view's tag is not this layout's.
   */
  public static ActivityAddPoiBinding bind(@NonNull View view) {
    return (ActivityAddPoiBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_add_poi);
  }
}
