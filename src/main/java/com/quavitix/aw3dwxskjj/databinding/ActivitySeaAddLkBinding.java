/*
 * Holds the search screen's views as final typed fields and provides inflate and bind for layout
 * activity_sea_add_lk. The constructor stores ten views passed in alphabetical field order. Every
 * static method resolves to the data binding library's inflateInternal or bind with that layout,
 * cast to this type. With no variables declared, the text, the list adapter, the refresh handling
 * and the visibility of the empty and result views are all left to the code holding the binding.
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
 * Street view search: the search bar and the result grid.
 */
public abstract class ActivitySeaAddLkBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout adContainer;

  @NonNull
  public final android.widget.TextView emptyView;

  @NonNull
  public final android.widget.EditText etSearch;

  @NonNull
  public final android.widget.ImageView ivBack;

  @NonNull
  public final android.widget.ImageView ivClear;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  /**
   * Pull-to-refresh wrapper from the SmartRefreshLayout library, typed as that class so its own
   * methods are reachable without a cast.
   */
  @NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;

  @NonNull
  public final android.widget.LinearLayout resultContainer;

  @NonNull
  public final android.widget.TextView resultHeader;

  @NonNull
  public final android.widget.TextView tvSearch;

  /**
   * Views must come in this exact order, each already of its field's type; reordering the
   * parameters without changing the caller puts views in the wrong fields.
   */
  public ActivitySeaAddLkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout adContainer,
      android.widget.TextView emptyView,
      android.widget.EditText etSearch,
      android.widget.ImageView ivBack,
      android.widget.ImageView ivClear,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout,
      android.widget.LinearLayout resultContainer,
      android.widget.TextView resultHeader,
      android.widget.TextView tvSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.emptyView = emptyView;
    this.etSearch = etSearch;
    this.ivBack = ivBack;
    this.ivClear = ivClear;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.resultContainer = resultContainer;
    this.resultHeader = resultHeader;
    this.tvSearch = tvSearch;
  }

  @NonNull
  public static ActivitySeaAddLkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySeaAddLkBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivitySeaAddLkBinding>inflateInternal(inflater, R.layout.activity_sea_add_lk, null, false, component);
  }

  @NonNull
  public static ActivitySeaAddLkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing a parent lets the root's layout params be resolved against it; attachToRoot true
    // also adds the root to that parent.
    return ViewDataBinding.<ActivitySeaAddLkBinding>inflateInternal(inflater, R.layout.activity_sea_add_lk, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivitySeaAddLkBinding bind(@NonNull View view) {
    // The view must be the root of activity_sea_add_lk for the cast to hold.
    return (ActivitySeaAddLkBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_sea_add_lk);
  }
}
