/*
 * Runs the address search, place detail, nearby and street view screens under Robolectric and
 * checks what each one shows, starts or pops up after scripted input. Every test starts the stub
 * backend and grants location access first, then builds an activity and acts on its view binding.
 * It then reads the results from adapter counts, map status, toasts, dialogs, or the next started
 * intent. The helpers do the shared work: row lays out a list so its rows exist, placePage opens a
 * place page for a given PoiModel, tap clicks and then settles, and fixAt pushes a GPS fix. Some
 * tests also store login data in CacheUtils to lift the street view paywall.
 */
package com.quavitix.aw3dwxskjj.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.search.core.PoiInfo;
import com.google.gson.Gson;
import com.mylhyl.circledialog.BaseCircleDialog;
import com.quavitix.aw3dwxskjj.MyApplication42;
import com.quavitix.aw3dwxskjj.R;
import com.quavitix.aw3dwxskjj.TestBackend;
import com.quavitix.aw3dwxskjj.Ui;
import com.quavitix.aw3dwxskjj.bean.PoiModel;
import com.quavitix.aw3dwxskjj.dialog.DialogMapStyle;
import com.quavitix.aw3dwxskjj.dialog.DialogNatiHintNew;
import com.quavitix.aw3dwxskjj.dialog.DialogVipHint;
import com.quavitix.aw3dwxskjj.net.CacheUtils;
import com.quavitix.aw3dwxskjj.net.common.vo.LoginVO;
import com.quavitix.aw3dwxskjj.net.common.vo.ScenicSpotVO;
import com.quavitix.aw3dwxskjj.net.common.dto.OpenTypeEnum;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.dialog.VipDialog;

/** J11 to J15: address search, the place pages, nearby search and Baidu street view. */
@RunWith(RobolectricTestRunner.class)
public class PlacesTest {

    /**
     * Permissions and the GPS provider are set before any activity is built, so screens that check
     * them while being created already see location as available. The Baidu SDK is initialised
     * last, once that state exists.
     */
    @Before
    public void setUp() {
        TestBackend.start();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager.class))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        MyApplication42.getInstance().initBaiduSdk();
    }

    /**
     * A RecyclerView creates child views only after measure and layout, so the list is laid out
     * 1080 px wide and up to 4000 px tall before the child is read. The index is a child position,
     * so it only reaches rows that fit in that height.
     */
    private static View row(RecyclerView list, int index) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 4000);
        return list.getChildAt(index);
    }

    /**
     * Returns null when nothing was started. getNextStartedActivity consumes the intent it
     * returns, so each call sees the next start and not the same one again.
     */
    private static String startedClass(android.app.Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void addressSearchListsHometownsAndPlacesAndSwitchesScope() {
        SearAddressActivity42 search = Robolectric.buildActivity(SearAddressActivity42.class).setup().get();
        RecyclerView hometowns = search.viewBinding.rvHometown;
        // The backend's hometown list has three entries, and the wait succeeds only once the
        // adapter shows all of them.
        assertTrue(Ui.until(() -> hometowns.getAdapter().getItemCount() == 3));

        // A query of only spaces must not start a search, which the test detects by the absence of
        // the progress dialog.
        search.viewBinding.etSearch.setText("   ");
        Ui.settle();
        assertFalse(ShadowDialog.getLatestDialog() instanceof ProgressDialog);

        search.viewBinding.etSearch.setText("天安门");
        RecyclerView results = search.viewBinding.rvSearchResult;
        assertTrue(Ui.until(() -> results.getAdapter().getItemCount() == 2));
        assertEquals(View.VISIBLE, search.viewBinding.resultLayout.getVisibility());
        assertEquals(View.GONE, search.viewBinding.hometownLayout.getVisibility());
        // Row 1 is the second suggestion. Its name reaches the detail page through the PoiModel in
        // the "mPoi" extra.
        row(results, 1).findViewById(R.id.click_view).performClick();
        Intent details = shadowOf(search).getNextStartedActivity();
        assertEquals(SearchStrDetailsActivity42.class.getName(), details.getComponent().getClassName());
        assertEquals("天安门广场", ((PoiModel) details.getParcelableExtra("mPoi")).getName());

        // One tap on the scope label switches it to the worldwide scope. Later suggestions are
        // then marked with isWorld on the PoiModel they pass on.
        search.viewBinding.tvType.performClick();
        assertEquals("全球", search.viewBinding.tvType.getText().toString());
        search.viewBinding.etSearch.setText("铁塔");
        assertTrue(Ui.until(() -> results.getAdapter().getItemCount() == 1));
        row(results, 0).findViewById(R.id.click_view).performClick();
        assertTrue(((PoiModel) shadowOf(search).getNextStartedActivity().getParcelableExtra("mPoi")).isWorld());
        // A name with a reserved URL character reaches the suggestion API whole.
        search.viewBinding.etSearch.setText("H&M");
        assertTrue(Ui.until(() -> results.getAdapter().getItemCount() == 1
                && "H&M".equals(((TextView) row(results, 0).findViewById(R.id.name_text)).getText().toString())));

        // A query with no matches must reveal the empty view, not leave an empty list showing.
        search.viewBinding.etSearch.setText("不存在的地方");
        assertTrue(Ui.until(() -> search.viewBinding.emptyView.getVisibility() == View.VISIBLE));
    }

    @Test
    public void aHometownOpensOrAsksALoggedOutUserToLogIn() {
        SearAddressActivity42 search = Robolectric.buildActivity(SearAddressActivity42.class).setup().get();
        RecyclerView hometowns = search.viewBinding.rvHometown;
        assertTrue(Ui.until(() -> hometowns.getAdapter().getItemCount() == 3));
        // The first spot is free and opens the web page directly.
        row(hometowns, 0).performClick();
        assertEquals(WebActivity42.class.getName(), startedClass(search));
        // The second spot is for VIPs.
        row(hometowns, 1).performClick();
        Ui.settle();
        BaseCircleDialog ask = Ui.dialog(search, BaseCircleDialog.class);
        assertTrue(Ui.shows(ask.getDialog().getWindow().getDecorView(), "你还未登录，是否立即登录？"));
        // Once credentials are stored, the same VIP row skips the login prompt and shows the VIP
        // dialog instead.
        CacheUtils.setUserPassword("alice", "pw");
        row(hometowns, 1).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof VipDialog);
    }

    /**
     * Builds the PoiModel the way the search screen passes it, under the same "mPoi" key, with the
     * address made from the name plus a suffix. It settles before returning so map setup has
     * finished when the caller reads it.
     */
    private SearchStrDetailsActivity42 placePage(String name, double lat, double lng, boolean world) {
        PoiModel poi = new PoiModel();
        poi.setName(name);
        poi.setAddress(name + "地址");
        poi.setLatitude(lat);
        poi.setLongitude(lng);
        poi.setWorld(world);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchStrDetailsActivity42.class).putExtra("mPoi", poi);
        SearchStrDetailsActivity42 page = Robolectric.buildActivity(SearchStrDetailsActivity42.class, intent).setup().get();
        Ui.settle();
        return page;
    }

    private static void tap(View view) {
        view.performClick();
        Ui.settle();
    }

    @Test
    public void placePageCentresItsMarkerZoomsWithinTheGateAndSwitchesStyle() {
        SearchStrDetailsActivity42 page = placePage("西湖", 30.2592, 120.13, false);
        BaiduMap map = page.viewBinding.mapView.getMap();
        assertEquals("西湖", page.viewBinding.tvName.getText().toString());
        assertEquals(30.2592, map.getMapStatus().target.latitude, 1e-6);
        // The page opens at zoom 15 with one overlay, its place marker.
        assertEquals(15f, map.getMapStatus().zoom, 0.01);
        assertEquals(1, map.getOverlays().size());
        // Three steps up would reach 18, which goes past the 17 limit. The third tap therefore
        // drops the map back to 15 instead of zooming.
        tap(page.viewBinding.btnZoomIn);
        tap(page.viewBinding.btnZoomIn);
        tap(page.viewBinding.btnZoomIn);
        // Past 17 without a purchase: back to 15 and the VIP hint.
        assertEquals(15f, map.getMapStatus().zoom, 0.01);
        assertNotNull(Ui.dialog(page, DialogVipHint.class));
        // Zooming out works from the reset level: 15 becomes 14.
        tap(page.viewBinding.btnZoomOut);
        assertEquals(14f, map.getMapStatus().zoom, 0.01);

        // Style 1 sets the normal map type, and style 2 tilts the view to an overlook of -45
        // degrees.
        tap(page.viewBinding.btnMapStyle);
        DialogMapStyle style = Ui.dialog(page, DialogMapStyle.class);
        Ui.click(style, R.id.style_1);
        assertEquals(BaiduMap.MAP_TYPE_NORMAL, map.getMapType());
        Ui.click(style, R.id.style_2);
        assertEquals(-45f, map.getMapStatus().overlook, 0.01);

        // Closed, the page no longer listens for events.
        ActivityController<SearchStrDetailsActivity42> closed = Robolectric.buildActivity(SearchStrDetailsActivity42.class, page.getIntent()).setup();
        // The lifecycle runs in the real teardown order. The listener must be unregistered by the
        // time destroy returns.
        closed.pause().stop().destroy();
        assertFalse(EventBus.getDefault().isRegistered(closed.get()));
    }

    @Test
    public void placeNavigationToastsForMissingMapAppsAndSendsTheRouteIntents() {
        SearchStrDetailsActivity42 page = placePage("西湖", 30.2592, 120.13, false);
        // Each row holds the package to look for, the toast shown when it is missing, and the
        // route URI prefix expected once it is installed. The buttons array lists the dialog
        // buttons in the same order.
        String[][] cases = {{"com.baidu.BaiduMap", "未安装百度地图", "baidumap://map/direction"},
                {"com.autonavi.minimap", "未安装高德地图", "androidamap://route"},
                {"com.tencent.map", "未安装腾讯地图", "qqmap://map/routeplan"}};
        int[] buttons = {R.id.tv_bdmap, R.id.tv_amap, R.id.tv_tecentmap};
        // No map apps are installed yet, so each button only toasts. Ui.dialog returning null
        // shows the chooser was closed.
        for (int i = 0; i < cases.length; i++) {
            tap(page.viewBinding.btnNavigation);
            Ui.click(Ui.dialog(page, DialogNatiHintNew.class), buttons[i]);
            assertEquals(cases[i][1], ShadowToast.getTextOfLatestToast());
            assertNull(Ui.dialog(page, DialogNatiHintNew.class));
        }
        // Packages pile up across iterations, so later rounds also have the earlier apps
        // installed. Each round still taps only its own button, so the intent checked belongs to
        // that app.
        for (int i = 0; i < cases.length; i++) {
            PackageInfo app = new PackageInfo();
            app.packageName = cases[i][0];
            shadowOf(page.getPackageManager()).installPackage(app);
            tap(page.viewBinding.btnNavigation);
            Ui.click(Ui.dialog(page, DialogNatiHintNew.class), buttons[i]);
            Intent route = shadowOf(page).getNextStartedActivity();
            // The data string doubles as the failure message. The latitude must appear unchanged
            // in every route URI.
            assertTrue(route.getDataString(), route.getDataString().startsWith(cases[i][2]));
            assertTrue(route.getDataString(), route.getDataString().contains("30.2592"));
        }
    }

    @Test
    public void placeStreetViewNeedsThePurchaseWhilePayIsNeeded() {
        // No login data is stored here, so the default config applies and street view asks for the
        // purchase.
        assertTrue(placePageStreetView("天安门", 39.9087, 116.3975, false) instanceof DialogVipHint);
    }

    /**
     * Returns the VIP hint if one appeared, and otherwise the page, so callers can read its
     * started intents. Callers cast to the branch they expect, and a ClassCastException means the
     * other branch was taken.
     */
    private Object placePageStreetView(String name, double lat, double lng, boolean world) {
        SearchStrDetailsActivity42 page = placePage(name, lat, lng, world);
        tap(page.viewBinding.btnStreetView);
        DialogVipHint hint = Ui.dialog(page, DialogVipHint.class);
        if (hint != null) {
            return hint;
        }
        return page;
    }

    @Test
    public void withoutPaywallStreetViewPicksPanoramaWebOrTheTiananmenFallback() {
        // Login config with "mapvr_need_pay" set to "false" turns off the street view paywall for
        // the rest of the test.
        CacheUtils.setLoginData(new Gson().fromJson("{\"configs\":{\"mapvr_need_pay\":\"false\"}}", LoginVO.class));
        // A point with a Baidu panorama opens the panorama activity, passing the coordinates as
        // "latitude" and "longitude" extras.
        SearchStrDetailsActivity42 tiananmen = (SearchStrDetailsActivity42) placePageStreetView("天安门", 39.9087, 116.3975, false);
        Intent pano = shadowOf(tiananmen).getNextStartedActivity();
        assertEquals(BaiduStreetViewActivity42.class.getName(), pano.getComponent().getClassName());
        assertEquals(39.9087, pano.getDoubleExtra("latitude", 0), 1e-6);

        // A world place passes a ScenicSpotVO with its open type and coordinates instead of a
        // latitude/longitude pair.
        SearchStrDetailsActivity42 paris = (SearchStrDetailsActivity42) placePageStreetView("埃菲尔铁塔", 48.8584, 2.2945, true);
        ScenicSpotVO spot = (ScenicSpotVO) shadowOf(paris).getNextStartedActivity().getSerializableExtra("ScenicSpotVO");
        assertEquals(OpenTypeEnum.GOOGLE, spot.getOpenType());
        assertEquals(2.2945, spot.getLongitude(), 1e-6);

        // A point with no panorama falls back to the Tiananmen web view and tells the user so in a
        // toast.
        SearchStrDetailsActivity42 nowhere = (SearchStrDetailsActivity42) placePageStreetView("荒野", 35.0, 100.0, false);
        assertEquals("该位置暂无街景，已为您跳到北京天安门街景", ShadowToast.getTextOfLatestToast());
        assertEquals(WebActivity42.class.getName(), shadowOf(nowhere).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void nearbyFillsTheCityAndItsButtonsOpenTheSearchWithKeywordAndFlag() {
        // The controller is kept so the test can drive pause and resume later.
        ActivityController<PoiNearActivity42> controller = Robolectric.buildActivity(PoiNearActivity42.class).setup();
        PoiNearActivity42 near = controller.get();
        fixAt(39.9087, 116.3975);
        // The binding field is cast to the concrete nearby binding to reach its views.
        com.quavitix.aw3dwxskjj.databinding.ActivityPoiNearBinding binding = (com.quavitix.aw3dwxskjj.databinding.ActivityPoiNearBinding) near.viewBinding;
        assertEquals("北京市", binding.cityText.getText().toString());
        // Back from another screen, the city follows the fixes again.
        controller.pause().resume();
        fixAt(30.2592, 120.13);
        assertEquals("杭州市", binding.cityText.getText().toString());
        // With the checkbox untouched, "tag" is true. Tapping checkboxLayout flips it, which is
        // why the food search carries false.
        tap(binding.scenicSpot);
        Intent scenic = shadowOf(near).getNextStartedActivity();
        assertEquals("景点", scenic.getStringExtra("str"));
        assertTrue(scenic.getBooleanExtra("tag", false));
        tap(binding.hotel);
        assertEquals("酒店", shadowOf(near).getNextStartedActivity().getStringExtra("str"));
        tap(binding.checkboxLayout);
        tap(binding.food);
        Intent food = shadowOf(near).getNextStartedActivity();
        assertEquals("美食", food.getStringExtra("str"));
        assertFalse(food.getBooleanExtra("tag", true));
        // The search icon opens the same screen with an empty keyword instead of a category.
        tap(near.findViewById(R.id.ivSearch));
        Intent empty = shadowOf(near).getNextStartedActivity();
        assertEquals("", empty.getStringExtra("str"));
    }

    /**
     * The fix gets the current time as its timestamp. simulateLocation delivers it to the shadow
     * LocationManager's listeners, and the settle lets the UI update before the caller asserts.
     */
    private static void fixAt(double latitude, double longitude) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setTime(System.currentTimeMillis());
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager.class)).simulateLocation(fix);
        Ui.settle();
    }

    @Test
    public void nearbySearchFindsPlacesInTheCityOrAroundTheFixAndLoadsMore() {
        // The application-wide PoiModel stands for the user's position. The city search reads its
        // city, and the around search reads its coordinates.
        PoiModel me = MyApplication42.getInstance().getPoiModel();
        me.setCity("北京市");
        me.setLatitude(39.9087);
        me.setLongitude(116.3975);
        // With "tag" false the keyword is searched in the city. The first page holds 10 places,
        // and loading more adds 1, making 11.
        Intent cityIntent = new Intent(RuntimeEnvironment.getApplication(), SearAddressNearActivity42.class)
                .putExtra("str", "美食").putExtra("tag", false);
        SearAddressNearActivity42 city = Robolectric.buildActivity(SearAddressNearActivity42.class, cityIntent).setup().get();
        RecyclerView list = city.viewBinding.recyclerView;
        assertTrue(Ui.until(() -> list.getAdapter().getItemCount() == 10));
        city.onLoadMore(city.viewBinding.refreshLayout);
        assertTrue(Ui.until(() -> list.getAdapter().getItemCount() == 11));

        // With "tag" true the search runs around the fix and finds a single hospital.
        Intent aroundIntent = new Intent(RuntimeEnvironment.getApplication(), SearAddressNearActivity42.class)
                .putExtra("str", "医院").putExtra("tag", true);
        SearAddressNearActivity42 around = Robolectric.buildActivity(SearAddressNearActivity42.class, aroundIntent).setup().get();
        RecyclerView hospitals = around.viewBinding.recyclerView;
        assertTrue(Ui.until(() -> hospitals.getAdapter().getItemCount() == 1));
        // Pulling up past the last page keeps the place found.
        around.onLoadMore(around.viewBinding.refreshLayout);
        // Loading more past the last page must not clear the list or switch to the empty view.
        Ui.settle();
        assertEquals(View.VISIBLE, around.viewBinding.resultPanel.getVisibility());
        assertEquals(View.GONE, around.viewBinding.emptyView.getVisibility());
        row(hospitals, 0).findViewById(R.id.click_view).performClick();
        Intent details = shadowOf(around).getNextStartedActivity();
        assertEquals(SearchStrDetailsNearActivity42.class.getName(), details.getComponent().getClassName());
        PoiInfo hospital = details.getParcelableExtra("mPoi");
        assertEquals("北京协和医院", hospital.getName());

        // The intent the list started is reused as-is, so the detail page gets exactly the PoiInfo
        // the row sent.
        SearchStrDetailsNearActivity42 page = Robolectric.buildActivity(SearchStrDetailsNearActivity42.class, details).setup().get();
        Ui.settle();
        assertEquals("北京协和医院", page.viewBinding.tvName.getText().toString());
        assertEquals(hospital.location.latitude, page.viewBinding.mapView.getMap().getMapStatus().target.latitude, 1e-6);
        // This nearby detail page has no panorama for the point, so street view only toasts.
        tap(page.viewBinding.btnStreetView);
        assertEquals("暂无街景", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void baiduStreetViewLoadsThePanoramaOfThePointOrToastsAnError() {
        CacheUtils.setLoginData(new Gson().fromJson("{\"configs\":{\"mapvr_need_pay\":\"false\"}}", LoginVO.class));
        // About 256 m north of the Tiananmen panorama: the lookup finds it, and so does the id service.
        SearchStrDetailsActivity42 place = (SearchStrDetailsActivity42) placePageStreetView("天安门北", 39.9110, 116.3975, false);
        // The intent started by the place page is fed into the street view activity, so its
        // coordinate extras are the ones under test.
        BaiduStreetViewActivity42 street = Robolectric.buildActivity(BaiduStreetViewActivity42.class,
                shadowOf(place).getNextStartedActivity()).setup().get();
        // A list captures the URL because a lambda can only read effectively final locals. It
        // receives one entry, since the condition returns true on the first non-null WebView.
        List<String> loaded = new ArrayList<>();
        assertTrue(Ui.until(() -> {
            View web = ((android.widget.LinearLayout) street.findViewById(R.id.ll_webview)).getChildAt(0);
            if (web == null) {
                return false;
            }
            loaded.add(shadowOf((WebView) web).getLastLoadedUrl());
            return true;
        }));
        assertTrue(loaded.get(0), loaded.get(0).endsWith("pid=09000200011601080935135259S"));

        // The proxy port is set to 1 only while the second street view activity loads, and the
        // load is expected to end in the error toast. The finally block restores the previous
        // value even if the wait fails.
        String port = System.getProperty("http.proxyPort");
        System.setProperty("http.proxyPort", "1");
        try {
            Robolectric.buildActivity(BaiduStreetViewActivity42.class,
                    new Intent(RuntimeEnvironment.getApplication(), BaiduStreetViewActivity42.class)
                            .putExtra("latitude", 39.9087).putExtra("longitude", 116.3975)).setup();
            assertTrue(Ui.until(() -> "加载街景出错".equals(ShadowToast.getTextOfLatestToast())));
        } finally {
            System.setProperty("http.proxyPort", port);
        }
    }
}
