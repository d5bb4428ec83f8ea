package com.quavitix.aw3dwxskjj.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.quavitix.aw3dwxskjj.R;
import com.quavitix.aw3dwxskjj.TestBackend;
import com.quavitix.aw3dwxskjj.Ui;
import com.quavitix.aw3dwxskjj.bean.BeanMapNotify;
import com.quavitix.aw3dwxskjj.bean.PoiModel;
import com.quavitix.aw3dwxskjj.net.CacheUtils;
import com.quavitix.aw3dwxskjj.view.SwitchButton;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** J36 (DialogMoonSelected, DialogLoading42), DialogMapStyle and DialogNatiHintNew. */
@RunWith(RobolectricTestRunner.class)
public class DialogsTest {
    private final AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();

    @Before
    public void setUp() {
        TestBackend.start();
    }

    @Test
    public void moonDialogShowsItsMessageAndReportsConfirmButNotClose() {
        List<String> answers = new ArrayList<>();
        DialogMoonSelected.displayMode = 2;
        DialogMoonSelected.message = "前往月球表面？";
        DialogMoonSelected moon = new DialogMoonSelected();
        moon.resultListener = answers::add;
        moon.show(activity.getSupportFragmentManager(), "moon");
        Ui.settle();
        TextView message = moon.getDialog().findViewById(R.id.tv_message);
        assertEquals("前往月球表面？", message.getText().toString());
        Ui.click(moon, R.id.iv_back);
        assertTrue(answers.isEmpty());
        assertNull(Ui.dialog(activity, DialogMoonSelected.class));

        DialogMoonSelected again = new DialogMoonSelected();
        again.resultListener = answers::add;
        again.show(activity.getSupportFragmentManager(), "moon");
        Ui.settle();
        Ui.click(again, R.id.tv_confirm);
        assertEquals(List.of("1"), answers);
        assertNull(Ui.dialog(activity, DialogMoonSelected.class));
    }

    @Test
    public void loadingDialogShowsUntilItsBackViewIsTapped() {
        DialogLoading42.newInstance().show(activity.getSupportFragmentManager(), "loading");
        Ui.settle();
        DialogLoading42 loading = Ui.dialog(activity, DialogLoading42.class);
        Ui.click(loading, R.id.iv_back);
        assertNull(Ui.dialog(activity, DialogLoading42.class));
    }

    @Test
    public void mapStyleReportsTheStyleWithOverlayAndStoresTheGestureSwitches() {
        TestBackend.Events events = new TestBackend.Events();
        List<Integer> styles = new ArrayList<>();
        CacheUtils.getSharedPreferences("strTileNames").edit().putBoolean("GesturesEnabled", false).apply();
        DialogMapStyle dialog = DialogMapStyle.newInstance();
        dialog.configure(1, styles::add);
        dialog.show(activity.getSupportFragmentManager(), "style");
        Ui.settle();
        // A stored false shows its switch off; the others start on.
        assertFalse(((SwitchButton) dialog.getDialog().findViewById(R.id.ui_zoom)).isOpened());
        assertTrue(((SwitchButton) dialog.getDialog().findViewById(R.id.ui_compass)).isOpened());

        Ui.click(dialog, R.id.style_3);
        Ui.click(dialog, R.id.style_2);
        Ui.click(dialog, R.id.style_1);
        Ui.click(dialog, R.id.style_2);
        assertEquals(List.of(3, 23, 21, 1), styles);

        Ui.click(dialog, R.id.ui_tilt);
        assertFalse(CacheUtils.getSharedPreferences("strTileNames").getBoolean("RotateGesturesEnabled", true));
        try {
            events.next(BeanMapNotify.class);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        } finally {
            events.close();
        }
        // Closing reports the final choice once more.
        Ui.click(dialog, R.id.iv_back);
        assertEquals(Integer.valueOf(1), styles.get(styles.size() - 1));
    }

    private DialogNatiHintNew showNavigation() {
        PoiModel poi = new PoiModel();
        poi.setName("西湖");
        poi.setLatitude(30.2592);
        poi.setLongitude(120.13);
        DialogNatiHintNew dialog = DialogNatiHintNew.create();
        dialog.setPoi(poi);
        dialog.show(activity.getSupportFragmentManager(), "navi");
        Ui.settle();
        return dialog;
    }

    @Test
    public void navigationToastsForMissingMapAppsAndSendsTheRouteIntents() {
        String[][] cases = {{"com.baidu.BaiduMap", "未安装百度地图", "baidumap://map/direction"},
                {"com.autonavi.minimap", "未安装高德地图", "androidamap://route"},
                {"com.tencent.map", "未安装腾讯地图", "qqmap://map/routeplan"}};
        int[] buttons = {R.id.tv_bdmap, R.id.tv_amap, R.id.tv_tecentmap};
        for (int i = 0; i < cases.length; i++) {
            Ui.click(showNavigation(), buttons[i]);
            assertEquals(cases[i][1], ShadowToast.getTextOfLatestToast());
            assertNull(Ui.dialog(activity, DialogNatiHintNew.class));
        }
        for (int i = 0; i < cases.length; i++) {
            PackageInfo app = new PackageInfo();
            app.packageName = cases[i][0];
            shadowOf(activity.getPackageManager()).installPackage(app);
            Ui.click(showNavigation(), buttons[i]);
            Intent route = shadowOf(activity).getNextStartedActivity();
            assertTrue(route.getDataString(), route.getDataString().startsWith(cases[i][2]));
            assertTrue(route.getDataString(), route.getDataString().contains("30.2592"));
        }
    }
}
