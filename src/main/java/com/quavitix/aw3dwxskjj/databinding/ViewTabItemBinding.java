/*
 * Declares the icon and title views of the view_tab_item layout as final fields. It offers static
 * inflate helpers that build a new binding from that layout, with the concrete subclass supplying
 * the views.
 */
package com.quavitix.aw3dwxskjj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quavitix.aw3dwxskjj.R;

public abstract class ViewTabItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView titleView;

  public ViewTabItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconView, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.titleView = titleView;
  }

  @NonNull
  public static ViewTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default DataBindingComponent from DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToParent false. The caller must add the returned root
    // to a container itself, and the root gets no layout params from a parent here.
    return ViewDataBinding.<ViewTabItemBinding>inflateInternal(inflater, R.layout.view_tab_item, null, false, component);
  }
}
