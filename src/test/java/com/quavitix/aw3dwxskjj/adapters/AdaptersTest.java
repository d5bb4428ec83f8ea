/*
 * Binds each adapter into a real RecyclerView inside a bare Activity and checks the rows it
 * produces and the callbacks it fires. show attaches the list, then measures and lays it out at
 * 1080 by 1920 so rows exist as children; text reads a TextView by id from a row. Adapters are fed
 * hand-built beans or Gson-parsed JSON. Clicks are recorded into a list so both the reported
 * values and their order can be asserted.
 */
package com.quavitix.aw3dwxskjj.adapters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.quavitix.aw3dwxskjj.R;
import com.quavitix.aw3dwxskjj.Ui;
import com.quavitix.aw3dwxskjj.bean.ToolsBean;
import com.quavitix.aw3dwxskjj.net.CacheUtils;
import com.quavitix.aw3dwxskjj.net.common.vo.LoginVO;
import com.quavitix.aw3dwxskjj.net.common.vo.CountryVO;
import com.quavitix.aw3dwxskjj.net.common.vo.ScenicSpotVO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import model.ForeignCategory;

/** J38: the adapters bind their rows and report clicks. */
@RunWith(RobolectricTestRunner.class)
public class AdaptersTest {
    /**
     * A field initialiser, so JUnit builds a fresh activity for every test method, and show
     * replaces its content each time.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * setContentView gives the list a parent; the explicit measure and layout then bind the rows
     * without waiting for a frame, so getChildAt works right after.
     */
    private RecyclerView show(RecyclerView.Adapter<?> adapter) {
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list, new FrameLayout.LayoutParams(1080, 1920));
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void foreignListsBindCategoriesAndTheirSpotsAndReportBothClicks() {
        Gson gson = new Gson();
        ForeignCategory europe = new ForeignCategory();
        europe.id = 7;
        europe.name = "欧洲";
        europe.spots = Arrays.asList(gson.fromJson("{\"title\":\"埃菲尔铁塔\",\"vip\":true}", ScenicSpotVO.class),
                gson.fromJson("{\"title\":\"罗马斗兽场\"}", ScenicSpotVO.class));
        List<String> clicks = new ArrayList<>();
        // The adapter's context, categories and listener are plain fields, all assigned here
        // before show binds the first row.
        ForeignListAdapter adapter = new ForeignListAdapter();
        adapter.context = activity;
        adapter.categories = List.of(europe);
        adapter.listener = new ForeignListAdapter.OnForeignClickListener() {
            @Override
            public void onItemClick(ScenicSpotVO vo) {
                clicks.add(vo.getTitle());
            }

            @Override
            public void onCategoryClick(long id, String name) {
                clicks.add(id + name);
            }
        };
        View row = show(adapter).getChildAt(0);
        assertEquals("欧洲", text(row, R.id.item_name));
        // Each category row holds its own nested list of spots, which needs its own measure and
        // layout pass before its children exist.
        RecyclerView inner = row.findViewById(R.id.foreign_list_item_list);
        inner.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        inner.layout(0, 0, 1080, 400);
        assertEquals(2, inner.getChildCount());
        View spot = inner.getChildAt(1);
        assertEquals("罗马斗兽场", text(spot, R.id.item_title));
        // No purchase yet, so the VIP spot carries its badge and the other does not.
        assertEquals(View.VISIBLE, inner.getChildAt(0).findViewById(R.id.item_vip_badge).getVisibility());
        assertEquals(View.INVISIBLE, spot.findViewById(R.id.item_vip_badge).getVisibility());
        // The spot click reports the spot's title, and the category click reports id then name,
        // recorded as 7 followed by 欧洲. The expected order shows each click fires its own callback
        // at once.
        spot.findViewById(R.id.item_container).performClick();
        row.findViewById(R.id.foreign_list_item_container).performClick();
        assertEquals(List.of("罗马斗兽场", "7欧洲"), clicks);
    }

    /** J11's hometown cards: a recycled card shows no poster where its new spot has none. */
    @Test
    public void aRecycledSearchCardDropsThePostersItsNewSpotLacks() {
        // The image prefix points at app drawables through an android.resource URI, so the poster
        // urls country_normal and country_selected resolve to local images.
        CacheUtils.setLoginData(new Gson().fromJson("{\"configs\":{\"mapvr_image_url_prefix\":"
                + "\"android.resource://com.quavitix.aw3dwxskjj/drawable/\"}}", LoginVO.class));
        MainItemSearchAdapter42 adapter = new MainItemSearchAdapter42(vo -> { });
        adapter.setItems(List.of(new Gson().fromJson("{\"name\":\"故宫\",\"posters\":[{\"url\":\"country_normal\"},"
                + "{\"url\":\"country_selected\"}]}", ScenicSpotVO.class)));
        RecyclerView list = show(adapter);
        // Images load asynchronously, so the test waits until both image views hold a drawable.
        assertTrue(Ui.until(() -> poster(list, R.id.home_item_search_img_one) != null
                && poster(list, R.id.home_item_search_img_two) != null));

        // Replacing the items rebinds the same card; a spot without posters must leave both image
        // views empty rather than keep the old drawables.
        adapter.setItems(List.of(new Gson().fromJson("{\"name\":\"颐和园\"}", ScenicSpotVO.class)));
        Ui.settle();
        assertEquals("颐和园", text(list.getChildAt(0), R.id.item_name));
        assertNull(poster(list, R.id.home_item_search_img_one));
        assertNull(poster(list, R.id.home_item_search_img_two));
    }

    /**
     * Reads the drawable of the given image view in the first row, which is null when nothing is
     * set.
     */
    private static Drawable poster(RecyclerView list, int id) {
        return ((ImageView) list.getChildAt(0).findViewById(id)).getDrawable();
    }

    @Test
    public void cityListHighlightsTheSelectedCountryAndReportsTheTappedOne() {
        Gson gson = new Gson();
        List<CountryVO> countries = Arrays.asList(gson.fromJson("{\"id\":1,\"name\":\"法国\"}", CountryVO.class),
                gson.fromJson("{\"id\":2,\"name\":\"日本\"}", CountryVO.class));
        List<String> picked = new ArrayList<>();
        ListTabCityAdapter adapter = new ListTabCityAdapter(vo -> picked.add(vo.getName()));
        adapter.setCountries(countries);
        // Selecting id 2 colours 日本 with #1A65FF and leaves 法国 at #5F5F60. 日本 sits at position 1,
        // so the selection is matched against CountryVO ids, not list positions.
        adapter.setSelectedId(2);
        RecyclerView list = show(adapter);
        TextView france = list.getChildAt(0).findViewById(R.id.item_name);
        TextView japan = list.getChildAt(1).findViewById(R.id.item_name);
        assertEquals("法国", france.getText().toString());
        assertEquals(Color.parseColor("#1A65FF"), japan.getCurrentTextColor());
        assertEquals(Color.parseColor("#5F5F60"), france.getCurrentTextColor());
        // Clicking the whole row, not just its text, reports the country.
        list.getChildAt(0).performClick();
        assertEquals(List.of("法国"), picked);
    }

    @Test
    public void indicatorRowsShowEachToolAndReportTheTappedOne() {
        List<ToolsBean> tools = new ArrayList<>();
        for (String name : new String[]{"测距", "指南针"}) {
            ToolsBean tool = new ToolsBean();
            tool.img = R.drawable.view_selected;
            tool.label = name;
            tools.add(tool);
        }
        List<String> picked = new ArrayList<>();
        // tools and listener are set as fields; each bean's img is a drawable resource id and its
        // label is the text shown.
        LineIndicatorAdapter adapter = new LineIndicatorAdapter();
        adapter.tools = tools;
        adapter.listener = bean -> picked.add(bean.label);
        RecyclerView list = show(adapter);
        assertEquals("指南针", text(list.getChildAt(1), R.id.line_indicator_item_text));
        list.getChildAt(1).performClick();
        assertEquals(List.of("指南针"), picked);
    }
}
