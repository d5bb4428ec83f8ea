/*
 * Covers the street tab of MainActivity42, its paged spot lists, the spot search screen, the
 * WebActivity42 panorama page and the vista screen. Tests reach into each screen's view binding
 * and tap views through tap, which clicks and then lets Ui.settle run the queued work. The next
 * started intent is read from the Robolectric shadow to see where a tap led. List rows only exist
 * after the RecyclerView is measured and laid out, which row does at a fixed 1080 by 1920 size.
 * Network results arrive asynchronously, so list sizes are awaited with Ui.until rather than
 * checked once.
 */
package com.quavitix.aw3dwxskjj.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quavitix.aw3dwxskjj.MyApplication42;
import com.quavitix.aw3dwxskjj.R;
import com.quavitix.aw3dwxskjj.TestBackend;
import com.quavitix.aw3dwxskjj.Ui;
import com.quavitix.aw3dwxskjj.dialog.DialogLogHintNew;
import com.quavitix.aw3dwxskjj.dialog.DialogVipHint;
import com.quavitix.aw3dwxskjj.net.common.vo.ScenicSpotVO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.List;

import app.mapkit.JsonPrefs;

/** J16 to J20: the street tab, its lists, spot search, the panorama page and the vista. */
@RunWith(RobolectricTestRunner.class)
public class StreetTabTest {

    @Before
    public void setUp() {
        TestBackend.start();
    }

    /**
     * Every interaction goes through here so that work posted by the click has run before the test
     * asserts.
     */
    private static void tap(View view) {
        view.performClick();
        Ui.settle();
    }

    /**
     * A RecyclerView that is never drawn creates no child views, so this forces a 1080 by 1920
     * measure and layout pass and returns the child at index, which is null if fewer rows are
     * bound.
     */
    private static View row(RecyclerView list, int index) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.getChildAt(index);
    }

    @Test
    public void streetTabSwitchesItsTwoListsAndOpensSearchAndVista() {
        MainActivity42 main = Robolectric.buildActivity(MainActivity42.class).setup().get();
        Ui.settle();
        MainFragmentStreet42 street = Ui.fragment(main, MainFragmentStreet42.class);
        // The first list starts selected: its underline is visible and its label uses the dark
        // #333333 colour.
        assertEquals(View.VISIBLE, street.viewBinding.firstTabLine.getVisibility());
        assertEquals(Color.parseColor("#333333"), street.viewBinding.firstTabText.getCurrentTextColor());
        // The search intent carries type 2 while the first list is shown, and 3 after switching to
        // the second list.
        tap(street.viewBinding.searchButton);
        assertEquals(2, shadowOf(main).getNextStartedActivity().getIntExtra("type", 0));

        // Switching hides the first underline as INVISIBLE, not GONE, and greys the first label to
        // #99000000.
        tap(street.viewBinding.secondTabLayout);
        assertEquals(1, street.viewBinding.viewPager.getCurrentItem());
        assertEquals(View.INVISIBLE, street.viewBinding.firstTabLine.getVisibility());
        assertEquals(View.VISIBLE, street.viewBinding.secondTabLine.getVisibility());
        assertEquals(Color.parseColor("#99000000"), street.viewBinding.firstTabText.getCurrentTextColor());
        tap(street.viewBinding.searchButton);
        Intent search = shadowOf(main).getNextStartedActivity();
        assertEquals(AddressLKSearchActivity42.class.getName(), search.getComponent().getClassName());
        assertEquals(3, search.getIntExtra("type", 0));
        tap(street.viewBinding.vistaButton);
        assertEquals(MainVistaActivity422.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void streetListLoadsItsTypePageByPageAndOpensOrGatesSpots() {
        MainActivity42 main = Robolectric.buildActivity(MainActivity42.class).setup().get();
        Ui.settle();
        // The street tab's child fragments hold one MainDataFragment42 per list; the one with
        // pageType 2 is picked, and if none has it the test fails with a NullPointerException at
        // the next line.
        MainDataFragment42 foreign = null;
        for (Fragment page : Ui.fragment(main, MainFragmentStreet42.class).getChildFragmentManager().getFragments()) {
            if (page instanceof MainDataFragment42 && ((MainDataFragment42) page).pageType == 2) {
                foreign = (MainDataFragment42) page;
            }
        }
        RecyclerView list = foreign.viewBinding.firstRecyclerView;
        // The first page holds 20 spots; scrolling far past the end triggers the next load, which
        // brings the total to 28.
        assertTrue(Ui.until(() -> list.getAdapter().getItemCount() == 20));
        // Layout is needed before scrolling so the list has rows and a scroll range to move
        // through.
        row(list, 0);
        list.scrollBy(0, 100000);
        assertTrue(Ui.until(() -> list.getAdapter().getItemCount() == 28));
        // Scrolling back to the top and laying out again puts the first two spots at child indices
        // 0 and 1.
        list.scrollBy(0, -100000);
        row(list, 0);
        // The first foreign spot is free, the second is for VIPs.
        tap(list.getChildAt(0));
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals("埃菲尔铁塔", ((ScenicSpotVO) web.getSerializableExtra("ScenicSpotVO")).getTitle());
        tap(list.getChildAt(1));
        // A VIP spot starts no activity and shows DialogVipHint instead.
        assertNull(shadowOf(main).getNextStartedActivity());
        assertNotNull(Ui.dialog(main, DialogVipHint.class));
    }

    /**
     * Builds the search screen with the given type extra, the same value the street tab puts in
     * its search intent.
     */
    private AddressLKSearchActivity42 spotSearch(int type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddressLKSearchActivity42.class).putExtra("type", type);
        return Robolectric.buildActivity(AddressLKSearchActivity42.class, intent).setup().get();
    }

    @Test
    public void spotSearchCachesRecommendationsSearchesPagesAndClears() {
        AddressLKSearchActivity42 search = spotSearch(3);
        // After opening with type 3 the screen stores its recommendations as JSON under the
        // 720yunStreet key; the wait ends once 20 of them are there.
        assertTrue(Ui.until(() -> {
            List<ScenicSpotVO> cached = JsonPrefs.getJson("720yunStreet", new TypeToken<List<ScenicSpotVO>>() {}.getType());
            return cached != null && cached.size() == 20;
        }));
        RecyclerView list = search.viewBinding.recyclerView;
        search.viewBinding.etSearch.setText("全景");
        tap(search.viewBinding.tvSearch);
        assertTrue(Ui.until(() -> list.getAdapter().getItemCount() == 20));
        assertEquals(View.VISIBLE, search.viewBinding.resultContainer.getVisibility());
        // onLoadMore is called directly with the screen's own refresh layout; the second page adds
        // 2 results to the first 20.
        search.onLoadMore(search.viewBinding.refreshLayout);
        assertTrue(Ui.until(() -> list.getAdapter().getItemCount() == 22));

        // A query with no hits shows emptyView; the clear button then empties the text and hides
        // emptyView as GONE.
        search.viewBinding.etSearch.setText("没有这个地方");
        tap(search.viewBinding.tvSearch);
        assertTrue(Ui.until(() -> search.viewBinding.emptyView.getVisibility() == View.VISIBLE));
        tap(search.viewBinding.ivClear);
        assertEquals("", search.viewBinding.etSearch.getText().toString());
        assertEquals(View.GONE, search.viewBinding.emptyView.getVisibility());
    }

    @Test
    public void aSpotFoundOpensAndAVipSpotLeadsALoggedOutUserToLogin() {
        // Type 2 searches the foreign spots; this query matches five of them.
        AddressLKSearchActivity42 search = spotSearch(2);
        RecyclerView list = search.viewBinding.recyclerView;
        search.viewBinding.etSearch.setText("塔");
        tap(search.viewBinding.tvSearch);
        assertTrue(Ui.until(() -> list.getAdapter().getItemCount() == 5));
        tap(row(list, 0));
        assertEquals(WebActivity42.class.getName(), shadowOf(search).getNextStartedActivity().getComponent().getClassName());
        // 伦敦塔桥 is for VIPs.
        tap(row(list, 1));
        // For a logged-out user, confirming the VIP hint leads on to DialogLogHintNew, and
        // confirming that starts LoginActivity42.
        Ui.click(Ui.dialog(search, DialogVipHint.class), R.id.tv_sure);
        Ui.click(Ui.dialog(search, DialogLogHintNew.class), R.id.tv_confirm);
        assertEquals(LoginActivity42.class.getName(), shadowOf(search).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * The WebView is expected as the first child of webLayout; the cast fails if anything else
     * sits there.
     */
    private static WebView web(WebActivity42 page) {
        return (WebView) page.viewBinding.webLayout.getChildAt(0);
    }

    @Test
    public void panoramaPageOpensGoogleSpotsOnTheBundledPageAndOtherSpotsByUrl() throws Exception {
        Gson gson = new Gson();
        // A spot with openType GOOGLE loads the bundled panorama asset, with a query built from
        // longitude, latitude and panoId in that order, not from a url field.
        ScenicSpotVO google = gson.fromJson("{\"title\":\"埃菲尔铁塔\",\"openType\":\"GOOGLE\",\"latitude\":48.8584,\"longitude\":2.2945,\"panoId\":\"eiffelPano01\"}", ScenicSpotVO.class);
        ActivityController<WebActivity42> controller = Robolectric.buildActivity(WebActivity42.class,
                new Intent(RuntimeEnvironment.getApplication(), WebActivity42.class).putExtra("ScenicSpotVO", google)).setup();
        WebActivity42 page = controller.get();
        assertEquals("file:///android_asset/web/panorama/google.html?longitude=2.2945&latitude=48.8584&panoId=eiffelPano01",
                shadowOf(web(page)).getLastLoadedUrl());
        assertEquals("埃菲尔铁塔", ((android.widget.TextView) page.findViewById(R.id.tv_title)).getText().toString());

        // The logo-hiding scripts start with the page and stop when the screen closes.
        shadowOf(web(page)).getWebViewClient().onPageStarted(web(page), "file:///android_asset/web/panorama/google.html", null);
        // Page start at once loads a javascript: URL into the same WebView.
        assertTrue(shadowOf(web(page)).getLastLoadedUrl().startsWith("javascript:"));
        // mHandler is private, so reflection reads it; a pending message with what 1 shows the
        // script is scheduled to repeat, and destroying the activity must remove that message.
        Field handler = WebActivity42.class.getDeclaredField("mHandler");
        handler.setAccessible(true);
        assertTrue(((Handler) handler.get(page)).hasMessages(1));
        controller.pause().stop().destroy();
        assertFalse(((Handler) handler.get(page)).hasMessages(1));

        // A spot with openType URL loads its url field unchanged.
        ScenicSpotVO vr = gson.fromJson("{\"title\":\"黄山云海\",\"openType\":\"URL\",\"url\":\"http://api.quavitix.example/pano/9.html\"}", ScenicSpotVO.class);
        WebActivity42 vrPage = Robolectric.buildActivity(WebActivity42.class,
                new Intent(RuntimeEnvironment.getApplication(), WebActivity42.class).putExtra("ScenicSpotVO", vr)).setup().get();
        assertEquals("http://api.quavitix.example/pano/9.html", shadowOf(web(vrPage)).getLastLoadedUrl());

        // Without a ScenicSpotVO extra the page uses the plain url and title extras instead.
        WebActivity42 plain = Robolectric.buildActivity(WebActivity42.class, new Intent(RuntimeEnvironment.getApplication(), WebActivity42.class)
                .putExtra("url", "file:///android_asset/user_agreement.html").putExtra("title", "协议")).setup().get();
        assertEquals("file:///android_asset/user_agreement.html", shadowOf(web(plain)).getLastLoadedUrl());
        assertEquals("协议", ((android.widget.TextView) plain.findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void vistaShowsTheNineBuiltInPanoramasAndWrapsAround() {
        // Vista starts on the first of the nine entries in MyApplication42's webDateList, showing
        // its title and loading its url.
        MainVistaActivity422 vista = Robolectric.buildActivity(MainVistaActivity422.class).setup().get();
        List<com.quavitix.aw3dwxskjj.bean.WebDateBean> all = MyApplication42.getInstance().webDateList;
        assertEquals(9, all.size());
        assertEquals(all.get(0).title, vista.viewBinding.tvTitle.getText().toString());
        WebView web = (WebView) vista.viewBinding.webContainer.getChildAt(0);
        assertEquals(all.get(0).url, shadowOf(web).getLastLoadedUrl());
        // Previous from index 0 wraps to index 8; two taps on next then go from 8 to 0 to 1, so
        // the index wraps in both directions.
        tap(vista.viewBinding.btnPrevious);
        assertEquals(all.get(8).title, vista.viewBinding.tvTitle.getText().toString());
        assertEquals(all.get(8).url, shadowOf(web).getLastLoadedUrl());
        tap(vista.viewBinding.btnNext);
        tap(vista.viewBinding.btnNext);
        assertEquals(all.get(1).title, vista.viewBinding.tvTitle.getText().toString());
        tap(vista.viewBinding.btnSearch);
        Intent search = shadowOf(vista).getNextStartedActivity();
        assertEquals(AddressLKSearchActivity42.class.getName(), search.getComponent().getClassName());
    }
}
