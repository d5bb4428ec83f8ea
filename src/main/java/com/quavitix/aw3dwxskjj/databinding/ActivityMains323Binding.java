/*
 * Holds typed references to the main layout's page pager, ad frame and tab bar, built from
 * R.layout.activity_mains_323. The inflate overloads all end in inflateInternal and differ only in
 * parent, attach flag and component. bind wraps a view that was already inflated from that layout.
 * The constructor only stores the three views it is given.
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
 * Main screen: the page pager, the ad slot and the tab bar.
 */
public abstract class ActivityMains323Binding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout adContainer;

  /**
   * This is a plain LinearLayout, so the binding supplies no tab behaviour, only the container.
   */
  @NonNull
  public final android.widget.LinearLayout tabContainer;

  /**
   * The pager is from androidx viewpager2, and the binding attaches no adapter to it.
   */
  @NonNull
  public final androidx.viewpager2.widget.ViewPager2 viewPager;

  public ActivityMains323Binding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout adContainer,
      android.widget.LinearLayout tabContainer,
      androidx.viewpager2.widget.ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.tabContainer = tabContainer;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityMains323Binding inflate(@NonNull LayoutInflater inflater) {
    // Uses the component that DataBindingUtil holds by default.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMains323Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Uses no parent and no attach, so the caller places the root.
    return ViewDataBinding.<ActivityMains323Binding>inflateInternal(inflater, R.layout.activity_mains_323, null, false, component);
  }

  @NonNull
  public static ActivityMains323Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ActivityMains323Binding>inflateInternal(inflater, R.layout.activity_mains_323, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityMains323Binding bind(@NonNull View view) {
    // The view must come from activity_mains_323, because the layout id selects the binding.
    return (ActivityMains323Binding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_mains_323);
  }
}
