/*
 * Holds the agreement page's ad FrameLayout as a final field and offers the inflate and bind entry
 * points for layout activity_privacy; ActivityPrivacyBindingImpl supplies that view from slot 1 of
 * its mapping.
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
 * Agreement page: the ad slot; the web view is looked up by id.
 */
public abstract class ActivityPrivacyBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout adContainer;

  /**
   * _localFieldCount is 0 from the Impl; adContainer must be the view mapped from
   * R.id.ad_container.
   */
  public ActivityPrivacyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout adContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
  }

  @NonNull
  public static ActivityPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPrivacyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attach, so the caller must place the returned root in a view hierarchy.
    return ViewDataBinding.<ActivityPrivacyBinding>inflateInternal(inflater, R.layout.activity_privacy, null, false, component);
  }

  @NonNull
  public static ActivityPrivacyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ActivityPrivacyBinding>inflateInternal(inflater, R.layout.activity_privacy, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityPrivacyBinding bind(@NonNull View view) {
    // The view must be the root of activity_privacy for the cast to this type to hold.
    return (ActivityPrivacyBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_privacy);
  }
}
