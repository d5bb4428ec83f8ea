/*
 * Exercises the map tab of MainActivity42 and the screens it opens: zoom limits and gates, map
 * style, first fix, GPS prompts, street view, compass, moon and globe pages, and search. setUp
 * grants both location permissions, enables the GPS provider in the shadow LocationManager and
 * initialises the Baidu SDK, so a test that needs GPS off or permissions denied overrides this
 * before openMap. Login data written through CacheUtils before openMap decides the gating.
 * twoCountedUses sets a free-use count of 2, and mapvr_need_pay false lifts the pay gate. The
 * Globe helper runs the globe page's script in Rhino on one worker thread, replays each JavaScript
 * call the app evaluated on the WebView, and reads back the page's status text.
 */
package com.quavitix.aw3dwxskjj.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.provider.Settings;
import android.view.View;
import android.webkit.WebView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MarkerOptions;
import com.google.gson.Gson;
import com.mylhyl.circledialog.BaseCircleDialog;
import com.quavitix.aw3dwxskjj.MyApplication42;
import com.quavitix.aw3dwxskjj.R;
import com.quavitix.aw3dwxskjj.TestBackend;
import com.quavitix.aw3dwxskjj.Ui;
import com.quavitix.aw3dwxskjj.databinding.FragmentHomeBinding;
import com.quavitix.aw3dwxskjj.dialog.DialogLogHintNew;
import com.quavitix.aw3dwxskjj.dialog.DialogMapStyle;
import com.quavitix.aw3dwxskjj.dialog.DialogVipHint;
import com.quavitix.aw3dwxskjj.net.CacheUtils;
import com.quavitix.aw3dwxskjj.net.common.vo.LoginVO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.dialog.VipDialog;
import app.mapkit.PermissionUtils;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** J3 to J10: the map tab and the pages it opens. */
@RunWith(RobolectricTestRunner.class)
public class MapTabTest {
    /**
     * The shadow of this manager toggles the GPS provider and feeds fixes; fix reaches only
     * listeners that are registered at that moment.
     */
    private LocationManager locationManager;
    /**
     * main and map are set by openMap and stay null until it runs; each call replaces both.
     */
    private MainActivity42 main;
    private MapFragment42 map;

    @Before
    public void setUp() {
        TestBackend.start();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        locationManager = RuntimeEnvironment.getApplication().getSystemService(LocationManager.class);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // As the launcher does once the user has agreed to the privacy policy.
        MyApplication42.getInstance().initBaiduSdk();
    }

    /** The server's config of two counted uses, as the launcher would have loaded it. */
    private static void twoCountedUses(String userId) {
        // The userId is pasted into the JSON unescaped, so it must not contain quotes. The count
        // travels as the string "2", as it would in the server's configs map.
        CacheUtils.setLoginData(new Gson().fromJson("{\"userId\":\"" + userId + "\",\"configs\":{\"mapvr_free_numbers\":\"2\"}}", LoginVO.class));
    }

    private void openMap() {
        // setup() takes the activity through create, start and resume before the fragment is
        // looked up.
        main = Robolectric.buildActivity(MainActivity42.class).setup().get();
        Ui.settle();
        map = Ui.fragment(main, MapFragment42.class);
    }

    private void fix(double lat, double lng) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lng);
        // Each fix is stamped with the current time and goes only to the GPS listeners, so openMap
        // must come first.
        fix.setTime(System.currentTimeMillis());
        shadowOf(locationManager).simulateLocation(fix);
        Ui.settle();
    }

    private void tap(View view) {
        view.performClick();
        Ui.settle();
    }

    @Test
    public void mapIsSatelliteWithStoredGesturesAndZoomButtonsStayWithinLimits() {
        // The stored gesture flag is written before the map is opened, and the assertions show it
        // is read when the map is created. Scroll goes off while zoom gestures keep their default
        // of on.
        CacheUtils.getSharedPreferences("strTileNames").edit().putBoolean("scrollgesturesenabled", false).apply();
        // Pay is switched off so the zoom gate cannot interrupt the zoom-limit steps.
        CacheUtils.setLoginData(new Gson().fromJson("{\"configs\":{\"mapvr_need_pay\":\"false\"}}", LoginVO.class));
        openMap();
        assertEquals(BaiduMap.MAP_TYPE_SATELLITE, map.map.getMapType());
        assertFalse(map.map.getUiSettings().isScrollGesturesEnabled());
        assertTrue(map.map.getUiSettings().isZoomGesturesEnabled());
        float start = map.map.getMapStatus().zoom;
        tap(map.viewBinding.firstImageView);
        assertEquals(start + 1, map.map.getMapStatus().zoom, 0.01);
        tap(map.viewBinding.seventhShapeImage);
        tap(map.viewBinding.seventhShapeImage);
        // One zoom in then two zoom outs: start + 1 - 2 = start - 1.
        assertEquals(start - 1, map.map.getMapStatus().zoom, 0.01);
        // Thirty steps exceed the zoom range either way, so the level must stop at the map's max,
        // and then at its min, rather than overshoot.
        for (int i = 0; i < 30; i++) {
            map.zoomIn();
        }
        assertEquals(map.map.getMaxZoomLevel(), map.map.getMapStatus().zoom, 0.01);
        for (int i = 0; i < 30; i++) {
            map.zoomOut();
        }
        assertEquals(map.map.getMinZoomLevel(), map.map.getMapStatus().zoom, 0.01);
    }

    /**
     * Brings the map to 17 and then zooms in once more, which crosses the gated level.
     */
    private void zoomPast17() {
        for (int i = 0; i < 5; i++) {
            map.zoomIn();
        }
        map.map.animateMapStatus(com.baidu.mapapi.map.MapStatusUpdateFactory.zoomTo(17f));
        tap(map.viewBinding.firstImageView);
    }

    @Test
    public void zoomingPast17WithoutPurchaseFallsBackAndLeadsToLogin() {
        openMap();
        zoomPast17();
        // The blocked zoom leaves the map at 15, not at 17 or 18.
        assertEquals(15f, map.map.getMapStatus().zoom, 0.01);
        DialogVipHint hint = Ui.dialog(main, DialogVipHint.class);
        assertNotNull(hint);
        // Without stored credentials, confirming the hint leads to the login hint and then to
        // LoginActivity42.
        Ui.click(hint, R.id.tv_sure);
        DialogLogHintNew login = Ui.dialog(main, DialogLogHintNew.class);
        Ui.click(login, R.id.tv_confirm);
        assertEquals(LoginActivity42.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void zoomGateOffersTheVipDialogToALoggedInUser() {
        // With credentials stored, the same confirm opens VipDialog instead of the login hint.
        CacheUtils.setUserPassword("alice", "pw");
        openMap();
        zoomPast17();
        Ui.click(Ui.dialog(main, DialogVipHint.class), R.id.tv_sure);
        assertTrue(ShadowDialog.getLatestDialog() instanceof VipDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void mapStyleDialogChangesTypeAndTiltAndItsSwitchesReachTheMap() {
        openMap();
        tap(map.viewBinding.secondImageView);
        DialogMapStyle style = Ui.dialog(main, DialogMapStyle.class);
        Ui.click(style, R.id.style_1);
        assertEquals(BaiduMap.MAP_TYPE_NORMAL, map.map.getMapType());
        Ui.click(style, R.id.style_2);
        // style_2 tilts the map to an overlook of -45 degrees.
        assertEquals(-45f, map.map.getMapStatus().overlook, 0.01);
        Ui.click(style, R.id.style_3);
        assertEquals(BaiduMap.MAP_TYPE_SATELLITE, map.map.getMapType());
        Ui.click(style, R.id.ui_zoom);
        // ui_zoom turns zoom gestures off; the first test shows they start on.
        assertFalse(map.map.getUiSettings().isZoomGesturesEnabled());
        Ui.click(style, R.id.iv_back);
        // After the dialog closes, the fragment's mapType field holds 23.
        assertEquals(23, map.mapType);
    }

    @Test
    public void theFirstFixCentresTheMapWithAMarkerAndIsSaved() {
        openMap();
        fix(39.9087, 116.3975);
        // The first fix moves the map target to the fix at level 15 and adds exactly one marker at
        // it. The application's poi model receives the name 我的位置 and the city 北京市.
        assertEquals(39.9087, map.map.getMapStatus().target.latitude, 1e-6);
        assertEquals(15f, map.map.getMapStatus().zoom, 0.01);
        assertEquals(1, map.map.getOverlays().size());
        assertEquals(116.3975, ((MarkerOptions) map.map.getOverlays().get(0)).getPosition().longitude, 1e-6);
        assertEquals("我的位置", MyApplication42.getInstance().getPoiModel().getName());
        assertEquals("北京市", MyApplication42.getInstance().getPoiModel().getCity());
    }

    @Test
    public void locatingWithGpsOffAsksToOpenIt() {
        // GPS is switched off before openMap, so the locate button gets the GPS prompt instead of
        // a fix.
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        openMap();
        tap(map.viewBinding.firstShapeImage);
        BaseCircleDialog dialog = Ui.dialog(main, BaseCircleDialog.class);
        assertTrue(Ui.shows(dialog.getDialog().getWindow().getDecorView(), "您的GPS未打开，某些功能不能使用，请打开GPS"));
    }

    private String streetViewTarget() {
        tap(map.viewBinding.fifthShapeImage);
        Intent next = Ui.nextStarted(main);
        // Returns null when the tap started nothing, so a refused use can be told apart from an
        // open.
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void streetViewHereIsFreeOnceThenCountedThenGated() {
        twoCountedUses("");
        openMap();
        fix(39.9087, 116.3975);
        // The free first use counts too, so with the config's 2 uses the third is refused.
        assertEquals(BaiduStreetViewActivity42.class.getName(), streetViewTarget());
        assertEquals(BaiduStreetViewActivity42.class.getName(), streetViewTarget());
        assertEquals(LoginActivity42.class.getName(), streetViewTarget());
        // With both uses spent, the same button under a login with a userId opens VipDialog
        // instead of the login page.
        twoCountedUses("7");
        tap(map.viewBinding.fifthShapeImage);
        assertTrue(ShadowDialog.getLatestDialog() instanceof VipDialog);
    }

    @Test
    public void streetViewAbroadOpensTheBundledPanoramaAndWithoutOneToasts() {
        twoCountedUses("");
        openMap();
        // A fix outside the area with native street view opens the bundled panorama page. Its
        // query puts longitude before latitude.
        fix(48.8584, 2.2945);
        tap(map.viewBinding.fifthShapeImage);
        Intent web = Ui.nextStarted(main);
        assertEquals(WebActivity42.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra("url").startsWith("file:///android_asset/web/panorama/google.html?longitude=2.2945&latitude=48.8584"));

        // The button reads its position from the poi model. Changing it to 30, 110 gives a point
        // with no panorama, and a toast follows.
        MyApplication42.getInstance().getPoiModel().setLatitude(30.0);
        MyApplication42.getInstance().getPoiModel().setLongitude(110.0);
        tap(map.viewBinding.fifthShapeImage);
        assertEquals("暂无街景数据", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void compassEntryAsksForLocationOnceAndIsCountedLikeStreetView() {
        twoCountedUses("");
        // Location is denied so the first compass tap must ask for it through the dialog.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(PermissionUtils.LOCATION_PERMISSIONS);
        openMap();
        // The user allows location at the first tap: the compass opens once and uses one of the two.
        tap(map.viewBinding.fourthShapeImage);
        Ui.shown(Ui.dialog(main, BaseCircleDialog.class).getDialog().getWindow().getDecorView(), "授权").performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        // Robolectric does not answer permission requests. The test grants the permissions and
        // hands the result to the activity itself, using the request code the activity asked with.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        Ui.settle();
        int compassStarts = 0;
        // All recorded starts are drained and the compass starts counted, so exactly one is shown
        // to come from the grant path. Intents without a component count as none.
        for (Intent next; (next = shadowOf(main).getNextStartedActivity()) != null; ) {
            compassStarts += LuoPActivity42.class.getName().equals(next.getComponent() == null ? null : next.getComponent().getClassName()) ? 1 : 0;
        }
        assertEquals(1, compassStarts);
        // The second open uses the other of the two uses, and the third tap ends at login.
        tap(map.viewBinding.fourthShapeImage);
        assertEquals(LuoPActivity42.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        tap(map.viewBinding.fourthShapeImage);
        assertEquals(LoginActivity42.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void moonPageLoadsAndItsButtonOpensTheEarthPage() {
        openMap();
        tap(map.viewBinding.sixthShapeImage);
        Intent moonIntent = shadowOf(main).getNextStartedActivity();
        // The moon activity is built from the intent the map recorded, so it gets the same extras.
        MoonWebActivity moon = Robolectric.buildActivity(MoonWebActivity.class, moonIntent).setup().get();
        // The WebView is the first child of webContainer, so it is added in code rather than by
        // the layout.
        WebView web = (WebView) moon.viewBinding.webContainer.getChildAt(0);
        assertEquals(moon.urlMoon, shadowOf(web).getLastLoadedUrl());
        moon.viewBinding.btnLand.performClick();
        assertEquals(LandWebActivity.class.getName(), shadowOf(moon).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * The globe page's own script, run by Rhino with the bridge that the app handed the web view;
     * each call that the app sends the web view is run on it. As in a web view, the page runs on a
     * thread of its own, and what the app posts to the UI thread runs after each call.
     */
    private static class Globe {
        /**
         * A Rhino Context is bound to the thread that entered it. Every use of js and scope
         * therefore goes through this one-thread executor, including the exit in close.
         */
        private final ExecutorService pageThread = Executors.newSingleThreadExecutor();
        private final WebView web;
        private org.mozilla.javascript.Context js;
        private org.mozilla.javascript.Scriptable scope;

        Globe(WebView web) throws IOException {
            this.web = web;
            // The object the app registered on the WebView under xbqsdk is exposed to the script
            // under the same name.
            Object bridge = shadowOf(web).getJavascriptInterface("xbqsdk");
            String page;
            // The page is fetched over HTTP from the URL the WebView last loaded, so the app's
            // page server must be up when a Globe is built.
            try (InputStream in = new URL(shadowOf(web).getLastLoadedUrl()).openStream()) {
                page = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
            onPage(() -> {
                js = org.mozilla.javascript.Context.enter();
                // Level -1 runs Rhino in interpreted mode, with no classes generated for the
                // script.
                js.setOptimizationLevel(-1);
                scope = js.initStandardObjects();
                scope.put("xbqsdk", scope, org.mozilla.javascript.Context.javaToJS(bridge, scope));
                // Stands in for the DOM. getElementById makes and caches an empty object with a
                // style for each id, so the page's writes to an element such as status can be read
                // back later.
                run("var document = { getElementById: function (id) { return this[id] || (this[id] = { style: {} }); } };");
                // Only the first inline script block runs; 8 is the length of the opening script
                // tag being skipped.
                return run(page.substring(page.indexOf("<script>") + 8, page.indexOf("</script>")));
            });
        }

        private Object run(String script) {
            return js.evaluateString(scope, script, "page", 1, null);
        }

        private Object onPage(Callable<Object> work) {
            try {
                // Blocks until the page work finishes. A script error is rethrown as an
                // AssertionError carrying the original exception, so the test fails at the call.
                return pageThread.submit(work).get();
            } catch (InterruptedException | ExecutionException e) {
                throw new AssertionError(e.getCause());
            }
        }

        /** Runs the app's last call on the page and returns the page's status line. */
        String afterCall() {
            // Only the most recent call is replayed, so afterCall must follow every tap that sends
            // one; two taps without it would lose the first call.
            String call = shadowOf(web).getLastEvaluatedJavascript();
            Object status = onPage(() -> {
                run(call);
                return run("document.getElementById('status').textContent");
            });
            // Runs what the bridge posted to the main looper during the call, such as the VIP
            // dialog, before the caller asserts.
            ShadowLooper.idleMainLooper();
            return String.valueOf(status);
        }

        /** Leaves the Rhino context the page thread entered. */
        void close() {
            onPage(() -> {
                org.mozilla.javascript.Context.exit();
                return null;
            });
            // Lets the page thread end once the exit has run on it.
            pageThread.shutdown();
        }
    }

    @Test
    public void globeServesItsPageGatesZoomAndLocatesOnReturnFromTheGpsSettings() throws IOException {
        CacheUtils.setLoginData(new Gson().fromJson("{\"configs\":{\"mapvr_notice\":\"地球数据已更新\"}}", LoginVO.class));
        // GPS starts off so the locate step later gets the settings prompt.
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        openMap();
        tap(map.viewBinding.topLayout);
        Intent homeIntent = shadowOf(main).getNextStartedActivity();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, homeIntent).setup().get();
        Ui.settle();
        FragmentHomeBinding binding = home.viewBinding;
        assertEquals("地球数据已更新", binding.tvNotice.getText().toString());
        assertEquals(View.VISIBLE, binding.tvNotice.getVisibility());
        WebView web = (WebView) binding.webContainer.getChildAt(0);
        assertEquals("http://127.0.0.1:13365/index.html", shadowOf(web).getLastLoadedUrl());
        Globe globe = new Globe(web);

        // Pay is needed and nothing is bought: the globe zooms in from 3 to its free level 8, no further.
        String status = "";
        // Five taps take the globe from level 3 through 4, 5, 6 and 7 to 8. The VIP dialog must
        // not appear while the zoom is within the free range.
        for (int level = 3; level < 8; level++) {
            tap(binding.firstImageView);
            status = globe.afterCall();
        }
        assertTrue(status, status.endsWith("级别 8"));
        assertFalse(ShadowDialog.getLatestDialog() instanceof VipDialog);
        // A sixth tap leaves the level at 8 and opens VipDialog; zooming out afterwards brings it
        // to 7.
        tap(binding.firstImageView);
        assertTrue(globe.afterCall().endsWith("级别 8"));
        assertTrue(ShadowDialog.getLatestDialog() instanceof VipDialog);
        ShadowDialog.getLatestDialog().dismiss();
        tap(binding.secondImageView);
        assertTrue(globe.afterCall().endsWith("级别 7"));
        // Lifting the pay gate takes effect at the next tap: two zoom ins go 7, 8, 9 without the
        // dialog.
        CacheUtils.setLoginData(new Gson().fromJson("{\"configs\":{\"mapvr_need_pay\":\"false\"}}", LoginVO.class));
        tap(binding.firstImageView);
        globe.afterCall();
        tap(binding.firstImageView);
        assertTrue(globe.afterCall().endsWith("级别 9"));

        // GPS is off: 定位 offers the location settings; back from there with GPS on, the fix centres the globe.
        tap(binding.llTopTip);
        BaseCircleDialog gps = Ui.dialog(home, BaseCircleDialog.class);
        Ui.shown(gps.getDialog().getWindow().getDecorView(), "打开").performClick();
        Intent settings = shadowOf(home).getNextStartedActivity();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, settings.getAction());
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // The return from the settings screen is simulated with GPS now on; the activity must
        // start locating from this result.
        shadowOf(home).receiveResult(settings, Activity.RESULT_OK, null);
        Ui.settle();
        // 定位 again before the first fix locates anew with one client, not one more.
        int clients = shadowOf(locationManager).getLocationUpdateListeners(LocationManager.GPS_PROVIDER).size();
        tap(binding.llTopTip);
        assertEquals(clients, shadowOf(locationManager).getLocationUpdateListeners(LocationManager.GPS_PROVIDER).size());
        fix(30.2741, 120.1551);
        // The fix centres the globe on longitude then latitude, and sets the level back from 9 to
        // 8.
        assertEquals("中心 120.1551, 30.2741  级别 8", globe.afterCall());
        // close runs before finish so the Rhino context is exited on the thread that entered it.
        globe.close();
        home.finish();
    }

    @Test
    public void searchBarShowsWhilePayIsNeededAndOpensTheSearchAndNearbyOpensPoiNear() {
        openMap();
        // With the default login data, pay is needed and the search bar is shown.
        assertEquals(View.VISIBLE, map.viewBinding.bottomLayout.getVisibility());
        tap(map.viewBinding.bottomLayout);
        assertEquals(SearAddressActivity42.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        tap(map.viewBinding.thirdShapeImage);
        assertEquals(PoiNearActivity42.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
