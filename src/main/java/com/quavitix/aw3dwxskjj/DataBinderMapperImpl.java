package com.quavitix.aw3dwxskjj;

import android.util.SparseArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quavitix.aw3dwxskjj.databinding.FragmentMainDataBindingImpl;
import com.quavitix.aw3dwxskjj.databinding.FragmentMainLiveBindingImpl;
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

  private static final SparseArray<String> TAGS = new SparseArray<>();
  private static final Map<String, Integer> LAYOUT_IDS = new HashMap<>();

  static {
    add(R.layout.fragment_main_data, "layout/fragment_main_data_0");
    add(R.layout.fragment_main_live, "layout/fragment_main_live_0");
    add(R.layout.item_vip, "layout/item_vip_0");
    add(R.layout.view_tab_item, "layout/view_tab_item_0");
  }

  private static void add(int layoutId, String tag) {
    TAGS.put(layoutId, tag);
    LAYOUT_IDS.put(tag, layoutId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    Object tag = view.getTag();
    if (tag == null) {
      throw new RuntimeException("view must have a tag");
    }
    if (!tag.equals(TAGS.get(layoutId))) {
      return null;
    }
    if (layoutId == R.layout.fragment_main_data) {
      return new FragmentMainDataBindingImpl(component, view);
    } else if (layoutId == R.layout.fragment_main_live) {
      return new FragmentMainLiveBindingImpl(component, view);
    } else if (layoutId == R.layout.item_vip) {
      return new ItemVipBindingImpl(component, view);
    } else if (layoutId == R.layout.view_tab_item) {
      return new ViewTabItemBindingImpl(component, view);
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // No layout here has a merge root.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    Integer layoutId = tag == null ? null : LAYOUT_IDS.get(tag);
    return layoutId == null ? 0 : layoutId;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    return Collections.emptyList();
  }
}
