/*
 * Maps between layout resource ids and binding classes for the data binding runtime. A static
 * block fills two lookup tables, layout id to expected root tag and tag back to id; getDataBinder
 * checks that an inflated root carries the tag expected for the requested layout and then
 * constructs the matching BindingImpl, while getLayoutId answers the reverse lookup. No other
 * mapper is chained in, and the multi-root overload always returns null.
 */
package com.quavitix.aw3dwxskjj;

import android.util.SparseArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quavitix.aw3dwxskjj.databinding.ActivityAboutMeBindingImpl;
import com.quavitix.aw3dwxskjj.databinding.ActivityAddPoiBindingImpl;
import com.quavitix.aw3dwxskjj.databinding.ActivityBaiduStreetviewBindingImpl;
import com.quavitix.aw3dwxskjj.databinding.ActivityCompassLpBindingImpl;
import com.quavitix.aw3dwxskjj.databinding.ActivityFeedBackBindingImpl;
import com.quavitix.aw3dwxskjj.databinding.ActivityGis252BindingImpl;
import com.quavitix.aw3dwxskjj.databinding.ActivityLoginBindingImpl;
import com.quavitix.aw3dwxskjj.databinding.ActivityMagneticBindingImpl;
import com.quavitix.aw3dwxskjj.databinding.ActivityMains323BindingImpl;
import com.quavitix.aw3dwxskjj.databinding.ActivityPlayLiveBindingImpl;
import com.quavitix.aw3dwxskjj.databinding.ActivityPoiNearBindingImpl;
import com.quavitix.aw3dwxskjj.databinding.ActivityPrivacyBindingImpl;
import com.quavitix.aw3dwxskjj.databinding.ActivitySeaAddLkBindingImpl;
import com.quavitix.aw3dwxskjj.databinding.ActivitySeaVideoBindingImpl;
import com.quavitix.aw3dwxskjj.databinding.ActivitySearchAllBindingImpl;
import com.quavitix.aw3dwxskjj.databinding.ActivitySearchAllNearBindingImpl;
import com.quavitix.aw3dwxskjj.databinding.ActivityShareAppBindingImpl;
import com.quavitix.aw3dwxskjj.databinding.ActivitySplLaunchBindingImpl;
import com.quavitix.aw3dwxskjj.databinding.ActivityWebBindingImpl;
import com.quavitix.aw3dwxskjj.databinding.ActivityWebMoonBindingImpl;
import com.quavitix.aw3dwxskjj.databinding.DialogVipPuy2BindingImpl;
import com.quavitix.aw3dwxskjj.databinding.FragmentHomeBindingImpl;
import com.quavitix.aw3dwxskjj.databinding.FragmentMainBindingImpl;
import com.quavitix.aw3dwxskjj.databinding.FragmentMainDataBindingImpl;
import com.quavitix.aw3dwxskjj.databinding.FragmentMainLiveBindingImpl;
import com.quavitix.aw3dwxskjj.databinding.FragmentMapBindingImpl;
import com.quavitix.aw3dwxskjj.databinding.FragmentMineBindingImpl;
import com.quavitix.aw3dwxskjj.databinding.FragmentVistaBindingImpl;
import com.quavitix.aw3dwxskjj.databinding.ItemVipBindingImpl;
import com.quavitix.aw3dwxskjj.databinding.ViewTabItemBindingImpl;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The app's binding mapper, as the data binding compiler generates it: each bound layout's root
 * carries the tag "layout/NAME_0", and the layout id picks the binding class.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Layout id to the tag its root must carry; getDataBinder compares the view's tag against this
   * entry.
   */
  private static final SparseArray<String> TAGS = new SparseArray<>();
  /**
   * The reverse table, tag to layout id, read only by getLayoutId.
   */
  private static final Map<String, Integer> LAYOUT_IDS = new HashMap<>();

  static {
    // Each layout must be registered here and also have a branch in getDataBinder: without the
    // entry the tag check fails and null comes back; without the branch the chain falls through to
    // the final null.
    add(R.layout.activity_about_me, "layout/activity_about_me_0");
    add(R.layout.activity_add_poi, "layout/activity_add_poi_0");
    add(R.layout.activity_baidu_streetview, "layout/activity_baidu_streetview_0");
    add(R.layout.activity_compass_lp, "layout/activity_compass_lp_0");
    add(R.layout.activity_feed_back, "layout/activity_feed_back_0");
    add(R.layout.activity_gis_252, "layout/activity_gis_252_0");
    add(R.layout.activity_login, "layout/activity_login_0");
    add(R.layout.activity_magnetic, "layout/activity_magnetic_0");
    add(R.layout.activity_mains_323, "layout/activity_mains_323_0");
    add(R.layout.activity_play_live, "layout/activity_play_live_0");
    add(R.layout.activity_poi_near, "layout/activity_poi_near_0");
    add(R.layout.activity_privacy, "layout/activity_privacy_0");
    add(R.layout.activity_sea_add_lk, "layout/activity_sea_add_lk_0");
    add(R.layout.activity_sea_video, "layout/activity_sea_video_0");
    add(R.layout.activity_search_all, "layout/activity_search_all_0");
    add(R.layout.activity_search_all_near, "layout/activity_search_all_near_0");
    add(R.layout.activity_share_app, "layout/activity_share_app_0");
    add(R.layout.activity_spl_launch, "layout/activity_spl_launch_0");
    add(R.layout.activity_web, "layout/activity_web_0");
    add(R.layout.activity_web_moon, "layout/activity_web_moon_0");
    add(R.layout.dialog_vip_puy2, "layout/dialog_vip_puy2_0");
    add(R.layout.fragment_home, "layout/fragment_home_0");
    add(R.layout.fragment_main, "layout/fragment_main_0");
    add(R.layout.fragment_main_data, "layout/fragment_main_data_0");
    add(R.layout.fragment_main_live, "layout/fragment_main_live_0");
    add(R.layout.fragment_map, "layout/fragment_map_0");
    add(R.layout.fragment_mine, "layout/fragment_mine_0");
    add(R.layout.fragment_vista, "layout/fragment_vista_0");
    add(R.layout.item_vip, "layout/item_vip_0");
    add(R.layout.view_tab_item, "layout/view_tab_item_0");
  }

  /**
   * Writes both tables in one place so they stay inverse of each other; a repeated tag or id would
   * overwrite the earlier entry.
   */
  private static void add(int layoutId, String tag) {
    TAGS.put(layoutId, tag);
    LAYOUT_IDS.put(tag, layoutId);
  }

  /**
   * Builds the binding for one inflated root. For layout id activity_about_me and a root tagged
   * "layout/activity_about_me_0" it returns a new ActivityAboutMeBindingImpl; the same id with any
   * other tag returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    Object tag = view.getTag();
    // An untagged root cannot be matched to any layout, so this fails with an exception instead of
    // returning null.
    if (tag == null) {
      throw new RuntimeException("view must have a tag");
    }
    // Also covers unregistered ids: TAGS.get then gives null, and equals(null) is false.
    if (!tag.equals(TAGS.get(layoutId))) {
      return null;
    }
    // Each branch hands the component and root to the matching BindingImpl;
    // ActivityAboutMeBindingImpl's constructor, for one, maps the child views and schedules its
    // first binding pass.
    if (layoutId == R.layout.activity_about_me) {
      return new ActivityAboutMeBindingImpl(component, view);
    } else if (layoutId == R.layout.activity_add_poi) {
      return new ActivityAddPoiBindingImpl(component, view);
    } else if (layoutId == R.layout.activity_baidu_streetview) {
      return new ActivityBaiduStreetviewBindingImpl(component, view);
    } else if (layoutId == R.layout.activity_compass_lp) {
      return new ActivityCompassLpBindingImpl(component, view);
    } else if (layoutId == R.layout.activity_feed_back) {
      return new ActivityFeedBackBindingImpl(component, view);
    } else if (layoutId == R.layout.activity_gis_252) {
      return new ActivityGis252BindingImpl(component, view);
    } else if (layoutId == R.layout.activity_login) {
      return new ActivityLoginBindingImpl(component, view);
    } else if (layoutId == R.layout.activity_magnetic) {
      return new ActivityMagneticBindingImpl(component, view);
    } else if (layoutId == R.layout.activity_mains_323) {
      return new ActivityMains323BindingImpl(component, view);
    } else if (layoutId == R.layout.activity_play_live) {
      return new ActivityPlayLiveBindingImpl(component, view);
    } else if (layoutId == R.layout.activity_poi_near) {
      return new ActivityPoiNearBindingImpl(component, view);
    } else if (layoutId == R.layout.activity_privacy) {
      return new ActivityPrivacyBindingImpl(component, view);
    } else if (layoutId == R.layout.activity_sea_add_lk) {
      return new ActivitySeaAddLkBindingImpl(component, view);
    } else if (layoutId == R.layout.activity_sea_video) {
      return new ActivitySeaVideoBindingImpl(component, view);
    } else if (layoutId == R.layout.activity_search_all) {
      return new ActivitySearchAllBindingImpl(component, view);
    } else if (layoutId == R.layout.activity_search_all_near) {
      return new ActivitySearchAllNearBindingImpl(component, view);
    } else if (layoutId == R.layout.activity_share_app) {
      return new ActivityShareAppBindingImpl(component, view);
    } else if (layoutId == R.layout.activity_spl_launch) {
      return new ActivitySplLaunchBindingImpl(component, view);
    } else if (layoutId == R.layout.activity_web) {
      return new ActivityWebBindingImpl(component, view);
    } else if (layoutId == R.layout.activity_web_moon) {
      return new ActivityWebMoonBindingImpl(component, view);
    } else if (layoutId == R.layout.dialog_vip_puy2) {
      return new DialogVipPuy2BindingImpl(component, view);
    } else if (layoutId == R.layout.fragment_home) {
      return new FragmentHomeBindingImpl(component, view);
    } else if (layoutId == R.layout.fragment_main) {
      return new FragmentMainBindingImpl(component, view);
    } else if (layoutId == R.layout.fragment_main_data) {
      return new FragmentMainDataBindingImpl(component, view);
    } else if (layoutId == R.layout.fragment_main_live) {
      return new FragmentMainLiveBindingImpl(component, view);
    } else if (layoutId == R.layout.fragment_map) {
      return new FragmentMapBindingImpl(component, view);
    } else if (layoutId == R.layout.fragment_mine) {
      return new FragmentMineBindingImpl(component, view);
    } else if (layoutId == R.layout.fragment_vista) {
      return new FragmentVistaBindingImpl(component, view);
    } else if (layoutId == R.layout.item_vip) {
      return new ItemVipBindingImpl(component, view);
    } else if (layoutId == R.layout.view_tab_item) {
      return new ViewTabItemBindingImpl(component, view);
    }
    // Reached only when a layout is in TAGS but has no branch above.
    return null;
  }

  /**
   * Always null, so a request for a multi-root layout is never served by this mapper.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // No layout here has a merge root.
    return null;
  }

  /**
   * Returns 0 for a null or unregistered tag; 0 is never a valid resource id, so callers can read
   * it as not found.
   */
  @Override
  public int getLayoutId(String tag) {
    Integer layoutId = tag == null ? null : LAYOUT_IDS.get(tag);
    return layoutId == null ? 0 : layoutId;
  }

  /**
   * Every BR id converts to null, so callers get no readable name for any id.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }

  /**
   * An empty list means lookups stop at this mapper; no other module's bindings are reached
   * through it.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    return Collections.emptyList();
  }
}
