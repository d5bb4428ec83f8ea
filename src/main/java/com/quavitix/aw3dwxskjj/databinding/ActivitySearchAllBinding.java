/*
 * Declares final, non-null references to thirteen views of the activity_search_all layout: a back
 * area, a type label, the search field and its close icon, a start label, a hometown section with
 * its own list, and a result section with a refreshable list, an empty view and an ad slot. The
 * constructor stores the views that a subclass found and cast. The static inflate and bind methods
 * return an instance tied to that layout, inflating it or reusing an existing tree.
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
 * Address search: the search bar, the hometown list and the results.
 */
public abstract class ActivitySearchAllBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout adContainer;

  @NonNull
  public final android.widget.TextView emptyView;

  @NonNull
  public final android.widget.EditText etSearch;

  @NonNull
  public final android.widget.LinearLayout hometownLayout;

  @NonNull
  public final android.widget.ImageView ivClose;

  @NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;

  @NonNull
  public final android.widget.TextView resultHeader;

  @NonNull
  public final android.widget.LinearLayout resultLayout;

  @NonNull
  public final android.widget.RelativeLayout rlBack;

  /**
   * Two separate RecyclerViews are held here. Each needs its own adapter and layout manager before
   * it shows any rows.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvHometown;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvSearchResult;

  @NonNull
  public final android.widget.TextView tvSearchStart;

  @NonNull
  public final android.widget.TextView tvType;

  /**
   * The parameters must be supplied in this order by every subclass, because each argument is
   * stored by position. _localFieldCount tells the base class how many observable fields to track.
   */
  public ActivitySearchAllBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout adContainer,
      android.widget.TextView emptyView,
      android.widget.EditText etSearch,
      android.widget.LinearLayout hometownLayout,
      android.widget.ImageView ivClose,
      com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout,
      android.widget.TextView resultHeader,
      android.widget.LinearLayout resultLayout,
      android.widget.RelativeLayout rlBack,
      androidx.recyclerview.widget.RecyclerView rvHometown,
      androidx.recyclerview.widget.RecyclerView rvSearchResult,
      android.widget.TextView tvSearchStart,
      android.widget.TextView tvType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.emptyView = emptyView;
    this.etSearch = etSearch;
    this.hometownLayout = hometownLayout;
    this.ivClose = ivClose;
    this.refreshLayout = refreshLayout;
    this.resultHeader = resultHeader;
    this.resultLayout = resultLayout;
    this.rlBack = rlBack;
    this.rvHometown = rvHometown;
    this.rvSearchResult = rvSearchResult;
    this.tvSearchStart = tvSearchStart;
    this.tvType = tvType;
  }

  @NonNull
  public static ActivitySearchAllBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes the default component, which is null unless the app registered one, to the deprecated
    // overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchAllBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given and nothing is attached, so the caller places the returned root view.
    return ViewDataBinding.<ActivitySearchAllBinding>inflateInternal(inflater, R.layout.activity_search_all, null, false, component);
  }

  @NonNull
  public static ActivitySearchAllBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // When root is non-null it provides layout params. attachToRoot true also adds the inflated
    // view to root.
    return ViewDataBinding.<ActivitySearchAllBinding>inflateInternal(inflater, R.layout.activity_search_all, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivitySearchAllBinding bind(@NonNull View view) {
    // Binds to a view hierarchy already inflated from activity_search_all instead of inflating a
    // new one, then casts the result.
    return (ActivitySearchAllBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_search_all);
  }
}
