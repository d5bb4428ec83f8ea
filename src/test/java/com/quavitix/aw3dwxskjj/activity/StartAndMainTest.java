/*
 * Drives the launch activity and the main activity under Robolectric, with TestBackend started
 * before every test. The launch tests build SlLanchActivity42 and let queued work run through
 * Ui.settle. They then inspect the privacy dialog, the next started intent and the isReadPrivacy
 * preference. Agreeing in the first run sets that flag, and the flag is what makes the second
 * launch in the same test skip the dialog. The main-screen tests read the tab row from the
 * activity's view binding, click a tab and press back, then check the pager index and the exit
 * dialog; the last test seeds login data whose config drops one tab.
 */
package com.quavitix.aw3dwxskjj.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.quavitix.aw3dwxskjj.R;
import com.quavitix.aw3dwxskjj.TestBackend;
import com.quavitix.aw3dwxskjj.Ui;
import com.quavitix.aw3dwxskjj.dialog.DialogExit272;
import com.quavitix.aw3dwxskjj.dialog.DialogPrivacy272;
import com.quavitix.aw3dwxskjj.net.CacheUtils;
import com.quavitix.aw3dwxskjj.net.common.vo.LoginVO;
import com.quavitix.aw3dwxskjj.net.util.SharePreferenceUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** J1 start (privacy dialog, agree, later runs, cancel, failed auto-login) and J2 main screen. */
@RunWith(RobolectricTestRunner.class)
public class StartAndMainTest {

    @Before
    public void setUp() {
        TestBackend.start();
    }

    @Test
    public void firstRunAsksForConsentThenOpensTheMainScreenAndLaterRunsDoNotAsk() {
        // setup() runs create, start and resume, so the launch screen has already made its first
        // decisions before Ui.settle drains the posted work.
        ActivityController<SlLanchActivity42> first = Robolectric.buildActivity(SlLanchActivity42.class).setup();
        Ui.settle();
        DialogPrivacy272 privacy = Ui.dialog(first.get(), DialogPrivacy272.class);
        assertNotNull(privacy);
        // Agreeing is what writes isReadPrivacy as true and lets the launch go on to
        // MainActivity42.
        Ui.click(privacy, R.id.tv_sure);
        Intent main = Ui.nextStarted(first.get());
        assertEquals(MainActivity42.class.getName(), main.getComponent().getClassName());
        assertTrue((boolean) SharePreferenceUtils.get("isReadPrivacy", false));
        // The server config was loaded on the way.
        assertEquals(2, CacheUtils.getNumbers());
        first.destroy();

        // The second launch finds isReadPrivacy already true from the run above, so no dialog is
        // expected and it goes straight to the main screen.
        ActivityController<SlLanchActivity42> later = Robolectric.buildActivity(SlLanchActivity42.class).setup();
        Ui.settle();
        assertNull(Ui.dialog(later.get(), DialogPrivacy272.class));
        assertEquals(MainActivity42.class.getName(), Ui.nextStarted(later.get()).getComponent().getClassName());
        later.destroy();
    }

    @Test
    public void cancellingConsentClosesTheApp() {
        ActivityController<SlLanchActivity42> launch = Robolectric.buildActivity(SlLanchActivity42.class).setup();
        Ui.settle();
        // Cancelling must finish the launch screen without saving consent, so the flag stays at
        // its false default.
        Ui.click(Ui.dialog(launch.get(), DialogPrivacy272.class), R.id.tv_cancel);
        assertTrue(launch.get().isFinishing());
        assertFalse((boolean) SharePreferenceUtils.get("isReadPrivacy", false));
        launch.destroy();
    }

    @Test
    public void aFailedAutoLoginShowsTheSnackbar() throws InterruptedException {
        // Consent is set ahead so the launch skips the dialog, and the stored credentials are ones
        // the backend rejects, so auto-login fails and the failure message is shown.
        SharePreferenceUtils.put("isReadPrivacy", true);
        CacheUtils.setUserPassword("nobody", "wrong");
        ActivityController<SlLanchActivity42> launch = Robolectric.buildActivity(SlLanchActivity42.class).setup();
        // The main looper's clock stands still here, so the short snackbar can't time out unseen.
        long end = System.currentTimeMillis() + 20000;
        while (!Ui.shows(launch.get().getWindow().getDecorView(), "初始化失败，请退出应用重新进入！")
                && System.currentTimeMillis() < end) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(Ui.shows(launch.get().getWindow().getDecorView(), "初始化失败，请退出应用重新进入！"));
        launch.destroy();
    }

    /**
     * Reads the label of the tab at index; each tab child must hold a TextView with id title, or
     * the cast or getText fails.
     */
    private static String tabTitle(LinearLayout tabs, int index) {
        return ((TextView) tabs.getChildAt(index).findViewById(R.id.title)).getText().toString();
    }

    @Test
    public void mainScreenTabsSelectTheirPagesAndBackAsksBeforeClosing() {
        ActivityController<MainActivity42> controller = Robolectric.buildActivity(MainActivity42.class).setup();
        MainActivity42 main = controller.get();
        Ui.settle();
        LinearLayout tabs = main.viewBinding.tabContainer;
        // With the default config all four tabs are present and the first one starts selected.
        assertEquals(4, tabs.getChildCount());
        assertEquals("地图", tabTitle(tabs, 0));
        assertEquals("街景", tabTitle(tabs, 1));
        assertEquals("实景直播", tabTitle(tabs, 2));
        assertEquals("我的", tabTitle(tabs, 3));
        assertTrue(tabs.getChildAt(0).findViewById(R.id.title).isSelected());

        // Clicking the third tab must move the pager to index 2 and move the selected state off
        // the first tab.
        tabs.getChildAt(2).performClick();
        Ui.settle();
        assertEquals(2, main.viewBinding.viewPager.getCurrentItem());
        assertTrue(tabs.getChildAt(2).findViewById(R.id.title).isSelected());
        assertFalse(tabs.getChildAt(0).findViewById(R.id.title).isSelected());

        // Back does not finish at once: it opens DialogExit272, and only its confirm button
        // finishes the activity.
        main.onBackPressed();
        Ui.settle();
        DialogExit272 exit = Ui.dialog(main, DialogExit272.class);
        assertNotNull(exit);
        assertFalse(main.isFinishing());
        Ui.click(exit, R.id.tv_confirm);
        assertTrue(main.isFinishing());
        controller.destroy();
    }

    @Test
    public void theLiveTabIsLeftOutWhenTheConfigTurnsItOff() {
        // Login data whose configs set mapvr_show_zhibo to the string false removes the third tab,
        // so 我的 moves to index 2. Clicking it selects pager page 2, so the pager index follows the
        // visible tab position rather than the full four-tab layout.
        CacheUtils.setLoginData(new Gson().fromJson("{\"configs\":{\"mapvr_show_zhibo\":\"false\"}}", LoginVO.class));
        ActivityController<MainActivity42> controller = Robolectric.buildActivity(MainActivity42.class).setup();
        LinearLayout tabs = controller.get().viewBinding.tabContainer;
        assertEquals(3, tabs.getChildCount());
        assertEquals("我的", tabTitle(tabs, 2));
        tabs.getChildAt(2).performClick();
        Ui.settle();
        assertEquals(2, controller.get().viewBinding.viewPager.getCurrentItem());
        controller.destroy();
    }
}
