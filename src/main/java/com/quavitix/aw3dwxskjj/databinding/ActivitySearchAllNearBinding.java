/*
 * Declares final, non-null references to ten views of the activity_search_all_near layout: a left
 * icon, the search field with its clean icon and a search label, and a result panel with a header,
 * a refreshable list, an empty view and an ad slot. The constructor takes these views from a
 * subclass and keeps them in final fields. The static inflate and bind methods produce the binding
 * for that layout, either by inflating it or by attaching to an existing tree.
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
 * Nearby search: the search bar and the result list.
 */
public abstract class ActivitySearchAllNearBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout adContainer;

  @NonNull
  public final android.widget.TextView emptyView;

  @NonNull
  public final android.widget.EditText etSearch;

  @NonNull
  public final android.widget.ImageView ivClean;

  @NonNull
  public final android.widget.ImageView ivLeft;

  /**
   * Declared as a TextView despite the prefix. Casting it to ImageView fails at runtime.
   */
  @NonNull
  public final android.widget.TextView ivSearch;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;

  @NonNull
  public final android.widget.TextView resultHeader;

  @NonNull
  public final android.widget.LinearLayout resultPanel;

  /**
   * Every subclass must pass the views in this exact order. _localFieldCount is the number of
   * observable fields the subclass tracks.
   */
  public ActivitySearchAllNearBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout adContainer,
      android.widget.TextView emptyView,
      android.widget.EditText etSearch,
      android.widget.ImageView ivClean,
      android.widget.ImageView ivLeft,
      android.widget.TextView ivSearch,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout,
      android.widget.TextView resultHeader,
      android.widget.LinearLayout resultPanel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.emptyView = emptyView;
    this.etSearch = etSearch;
    this.ivClean = ivClean;
    this.ivLeft = ivLeft;
    this.ivSearch = ivSearch;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.resultHeader = resultHeader;
    this.resultPanel = resultPanel;
  }

  @NonNull
  public static ActivitySearchAllNearBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component, null unless the app set one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchAllNearBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached from any parent, so the caller must add the root view itself.
    return ViewDataBinding.<ActivitySearchAllNearBinding>inflateInternal(inflater, R.layout.activity_search_all_near, null, false, component);
  }

  @NonNull
  public static ActivitySearchAllNearBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root provides layout params. With attachToRoot true, the view is also added as
    // its child.
    return ViewDataBinding.<ActivitySearchAllNearBinding>inflateInternal(inflater, R.layout.activity_search_all_near, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivitySearchAllNearBinding bind(@NonNull View view) {
    // Uses an already inflated activity_search_all_near tree rather than inflating, and casts the
    // binding found or created for it.
    return (ActivitySearchAllNearBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_search_all_near);
  }
}
