/*
 * Abstract binding for a layout with a refreshable RecyclerView, a content LinearLayout, a plain
 * View held as emptyView, and an ImageView. Each is exposed as a final field.
 */
package com.quavitix.aw3dwxskjj.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentMainLiveBinding extends ViewDataBinding {
  @NonNull
  public final View emptyView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ImageView imageView;

  public FragmentMainLiveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View emptyView, LinearLayout contentLayout, RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout, ImageView imageView) {
    // The base class gets the root and observed-field count first. The five views are then stored
    // exactly as the subclass passes them.
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.contentLayout = contentLayout;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.imageView = imageView;
  }
}
