/*
 * Declares final, non-null references to the views of the activity_sea_video layout, along with
 * the ways to obtain them. The constructor receives views already found in the inflated tree and
 * stores each one, so subclasses must find and cast them first. The inflate overloads build the
 * layout through ViewDataBinding.inflateInternal using the default binding component. bind instead
 * attaches to a tree that was inflated from this layout earlier.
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
 * Video search: the search bar and the result list.
 */
public abstract class ActivitySeaVideoBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout adContainer;

  @NonNull
  public final android.widget.ImageView btnBack;

  @NonNull
  public final android.widget.ImageView btnClear;

  /**
   * Declared as a TextView, so it exposes text methods, not ImageView ones.
   */
  @NonNull
  public final android.widget.TextView btnSearch;

  @NonNull
  public final android.widget.TextView emptyView;

  @NonNull
  public final android.widget.EditText etSearch;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;

  @NonNull
  public final android.widget.LinearLayout resultContainer;

  @NonNull
  public final android.widget.TextView resultHeader;

  /**
   * _localFieldCount is how many observable fields the subclass tracks. Every subclass call must
   * pass the views in exactly this parameter order, because each one is stored by position.
   */
  public ActivitySeaVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout adContainer,
      android.widget.ImageView btnBack,
      android.widget.ImageView btnClear,
      android.widget.TextView btnSearch,
      android.widget.TextView emptyView,
      android.widget.EditText etSearch,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout,
      android.widget.LinearLayout resultContainer,
      android.widget.TextView resultHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.btnBack = btnBack;
    this.btnClear = btnClear;
    this.btnSearch = btnSearch;
    this.emptyView = emptyView;
    this.etSearch = etSearch;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.resultContainer = resultContainer;
    this.resultHeader = resultHeader;
  }

  @NonNull
  public static ActivitySeaVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Takes the process-wide default component, which is null unless the app set one, and passes
    // it to the deprecated overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySeaVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching. The caller must add the returned root view to
    // its window or container itself.
    return ViewDataBinding.<ActivitySeaVideoBinding>inflateInternal(inflater, R.layout.activity_sea_video, null, false, component);
  }

  @NonNull
  public static ActivitySeaVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root supplies layout params for the inflated root. With attachToRoot true, the
    // inflated view is also added to that root.
    return ViewDataBinding.<ActivitySeaVideoBinding>inflateInternal(inflater, R.layout.activity_sea_video, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivitySeaVideoBinding bind(@NonNull View view) {
    // Does not inflate. It gets the binding for a view tree already inflated from
    // activity_sea_video and casts it to this type.
    return (ActivitySeaVideoBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_sea_video);
  }
}
