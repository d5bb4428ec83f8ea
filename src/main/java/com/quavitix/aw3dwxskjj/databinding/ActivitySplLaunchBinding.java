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
  public final android.widget.ImageView a;

  @NonNull
  public final android.widget.ImageView b;

  @NonNull
  public final android.widget.FrameLayout c;

  @NonNull
  public final android.widget.LinearLayout d;

  @NonNull
  public final android.widget.TextView e;

  public ActivitySplLaunchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView a,
      android.widget.ImageView b,
      android.widget.FrameLayout c,
      android.widget.LinearLayout d,
      android.widget.TextView e) {
    super(_bindingComponent, _root, _localFieldCount);
    this.a = a;
    this.b = b;
    this.c = c;
    this.d = d;
    this.e = e;
  }

  @NonNull
  public static ActivitySplLaunchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySplLaunchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivitySplLaunchBinding>inflateInternal(inflater, R.layout.activity_spl_launch, null, false, component);
  }

  @NonNull
  public static ActivitySplLaunchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ActivitySplLaunchBinding>inflateInternal(inflater, R.layout.activity_spl_launch, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivitySplLaunchBinding bind(@NonNull View view) {
    return (ActivitySplLaunchBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_spl_launch);
  }
}
