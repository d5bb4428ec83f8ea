/*
 * Holds typed references to the magnetometer layout's gauge and seven text views, built from
 * R.layout.activity_magnetic. The inflate overloads all end in inflateInternal and differ only in
 * parent, attach flag and component. bind wraps a view that was already inflated from that layout.
 * The constructor stores the eight views in the order they are passed, and the subclass chooses
 * which slot fills each field.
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
 * Magnetometer screen: the gauge and the field texts.
 */
public abstract class ActivityMagneticBinding extends ViewDataBinding {
  /**
   * This view type comes from the app's view package, and the binding only holds the reference.
   */
  @NonNull
  public final com.quavitix.aw3dwxskjj.view.SpeedView dashboardView;

  @NonNull
  public final android.widget.TextView tvMagnetic;

  @NonNull
  public final android.widget.TextView tvMagneticX;

  @NonNull
  public final android.widget.TextView tvMagneticY;

  @NonNull
  public final android.widget.TextView tvMagneticZ;

  @NonNull
  public final android.widget.TextView tvMaxMagnetic;

  @NonNull
  public final android.widget.TextView tvMinMagnetic;

  /**
   * tvStatus is the last parameter, even though the layout puts it third in the id table.
   */
  @NonNull
  public final android.widget.TextView tvStatus;

  /**
   * The parameter order is the contract for the subclass: the gauge first, then tvMagnetic, X, Y,
   * Z, max, min and status.
   */
  public ActivityMagneticBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.quavitix.aw3dwxskjj.view.SpeedView dashboardView,
      android.widget.TextView tvMagnetic,
      android.widget.TextView tvMagneticX,
      android.widget.TextView tvMagneticY,
      android.widget.TextView tvMagneticZ,
      android.widget.TextView tvMaxMagnetic,
      android.widget.TextView tvMinMagnetic,
      android.widget.TextView tvStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dashboardView = dashboardView;
    this.tvMagnetic = tvMagnetic;
    this.tvMagneticX = tvMagneticX;
    this.tvMagneticY = tvMagneticY;
    this.tvMagneticZ = tvMagneticZ;
    this.tvMaxMagnetic = tvMaxMagnetic;
    this.tvMinMagnetic = tvMinMagnetic;
    this.tvStatus = tvStatus;
  }

  @NonNull
  public static ActivityMagneticBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses whatever component DataBindingUtil holds by default.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMagneticBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // There is no parent and no attach, so the caller adds the root itself.
    return ViewDataBinding.<ActivityMagneticBinding>inflateInternal(inflater, R.layout.activity_magnetic, null, false, component);
  }

  @NonNull
  public static ActivityMagneticBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the root is added to root.
    return ViewDataBinding.<ActivityMagneticBinding>inflateInternal(inflater, R.layout.activity_magnetic, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityMagneticBinding bind(@NonNull View view) {
    // Expects a view inflated from activity_magnetic, because that id picks the binding.
    return (ActivityMagneticBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_magnetic);
  }
}
