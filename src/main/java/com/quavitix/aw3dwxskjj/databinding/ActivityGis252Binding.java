/*
 * Holds typed references to a layout with a back image, a register text view and an ad frame,
 * built from R.layout.activity_gis_252. All inflate overloads end in inflateInternal and differ
 * only in parent, attach flag and component. bind wraps a view that was already inflated from the
 * same layout. The constructor only stores the views the subclass hands in.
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
 * Register screen: back, register and the ad slot.
 */
public abstract class ActivityGis252Binding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout adContainer;

  /**
   * The register control is a TextView, so click handling is attached to a TextView.
   */
  @NonNull
  public final android.widget.TextView btnRegister;

  @NonNull
  public final android.widget.ImageView titleBack;

  /**
   * The subclass must pass the views in this parameter order: ad frame, register view, back image.
   */
  public ActivityGis252Binding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout adContainer,
      android.widget.TextView btnRegister,
      android.widget.ImageView titleBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.btnRegister = btnRegister;
    this.titleBack = titleBack;
  }

  @NonNull
  public static ActivityGis252Binding inflate(@NonNull LayoutInflater inflater) {
    // Uses the component that DataBindingUtil holds by default.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGis252Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Uses no parent and no attach, so the caller adds the root to a container.
    return ViewDataBinding.<ActivityGis252Binding>inflateInternal(inflater, R.layout.activity_gis_252, null, false, component);
  }

  @NonNull
  public static ActivityGis252Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ActivityGis252Binding>inflateInternal(inflater, R.layout.activity_gis_252, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityGis252Binding bind(@NonNull View view) {
    // The view must come from activity_gis_252, because that layout id picks the binding.
    return (ActivityGis252Binding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_gis_252);
  }
}
