/*
 * Abstract binding for a layout with two RecyclerViews and a SmartRefreshLayout. It keeps one
 * final reference to each for callers.
 */
package com.quavitix.aw3dwxskjj.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentItemListTransBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView firstRecyclerView;

  @NonNull
  public final RecyclerView secondRecyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  public FragmentItemListTransBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView firstRecyclerView, RecyclerView secondRecyclerView,
      SmartRefreshLayout refreshLayout) {
    // The base class receives the component, root and observed-field count before the three views,
    // which the subclass has already looked up, are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.firstRecyclerView = firstRecyclerView;
    this.secondRecyclerView = secondRecyclerView;
    this.refreshLayout = refreshLayout;
  }
}
