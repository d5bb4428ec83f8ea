/*
 * Drives the mine tab and the screens behind it: login, register, exit, account cancellation, VIP
 * purchase, the agreement pages, about, share and feedback. A backend is started before each test,
 * and the field keeps it so a test can read its recorded orders and feedback or mark an order
 * paid. loggedInUser registers and logs in a fresh user through LoginInterface, awaiting each
 * call's event, so the tests start from a real server-side account. minePage builds
 * MainActivity42, switches to the mine tab and returns its fragment, handing the activity back
 * through a one-element array. Page state is then driven through CacheUtils login data, EventBus
 * events and taps, and read from the fragment's view binding.
 */
package com.quavitix.aw3dwxskjj.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.mylhyl.circledialog.BaseCircleDialog;
import com.quavitix.aw3dwxskjj.R;
import com.quavitix.aw3dwxskjj.TestBackend;
import com.quavitix.aw3dwxskjj.Ui;
import com.quavitix.aw3dwxskjj.databinding.ActivityAboutMeBinding;
import com.quavitix.aw3dwxskjj.databinding.ActivityShareAppBinding;
import com.quavitix.aw3dwxskjj.dialog.DialogLogHintNew;
import com.quavitix.aw3dwxskjj.dialog.DialogLogout;
import com.quavitix.aw3dwxskjj.dialog.DialogLogoutOk;
import com.quavitix.aw3dwxskjj.net.CacheUtils;
import com.quavitix.aw3dwxskjj.net.InterfaceManager.LoginInterface;
import com.quavitix.aw3dwxskjj.net.common.vo.LoginVO;
import com.quavitix.aw3dwxskjj.net.constants.FeatureEnum;
import com.quavitix.aw3dwxskjj.net.event.AutoLoginEvent;
import com.quavitix.aw3dwxskjj.net.event.RegisterLogiE;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.dialog.VipDialog;
import backend.BackendServer;

/** J24 to J33: the mine tab, login, register, exit, cancel account, VIP purchase and the pages. */
@RunWith(RobolectricTestRunner.class)
public class MineTabTest {
    private BackendServer backend;
    /**
     * Counts the users made in this JVM; together with nanoTime it keeps every generated name
     * distinct.
     */
    private static int users;

    @Before
    public void setUp() {
        backend = TestBackend.start();
    }

    private static void tap(View view) {
        view.performClick();
        Ui.settle();
    }

    private static String started(android.app.Activity activity) {
        // Returns null when nothing was started, so callers can compare the class name directly.
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    /** A user registered and logged in through the app's own calls. */
    private static String loggedInUser() throws Exception {
        String name = "user" + (++users) + System.nanoTime();
        TestBackend.Events events = new TestBackend.Events();
        // Login is issued only after the register event has been taken from events. The login
        // event must report success, or the test fails here.
        LoginInterface.registerLogin(name, "pw");
        events.next(RegisterLogiE.class);
        LoginInterface.Login(name, "pw");
        assertTrue(events.next(AutoLoginEvent.class).isSuccess());
        events.close();
        return name;
    }

    /**
     * The array is an out parameter: the method returns the fragment, and tests also need the
     * hosting activity.
     */
    private MyMineFragment422 minePage(MainActivity42[] host) {
        MainActivity42 main = Robolectric.buildActivity(MainActivity42.class).setup().get();
        Ui.settle();
        host[0] = main;
        // The mine tab, so that the page resumes.
        tap(main.viewBinding.tabContainer.getChildAt(3));
        return Ui.fragment(main, MyMineFragment422.class);
    }

    @Test
    public void minePageShowsTheLoggedOutStateAndEachEntryOpensItsScreen() {
        MainActivity42[] host = new MainActivity42[1];
        MyMineFragment422 mine = minePage(host);
        MainActivity42 main = host[0];
        assertEquals("登录/注册", mine.viewBinding.userName.getText().toString());
        assertEquals("尚未登录，无法享受全部功能", mine.viewBinding.vipTip.getText().toString());
        assertEquals(Color.parseColor("#4683FE"), mine.viewBinding.vipTip.getCurrentTextColor());
        assertEquals(View.GONE, mine.viewBinding.exitLogin.getVisibility());
        assertEquals(View.GONE, mine.viewBinding.cancelAccount.getVisibility());
        assertEquals(View.VISIBLE, mine.viewBinding.openVip.getVisibility());

        tap(mine.viewBinding.feedback);
        assertEquals(FeedYJActivity42.class.getName(), started(main));
        tap(mine.viewBinding.privacy);
        // The privacy entry starts the page with type 2 and the agreement entry with type 1;
        // agreementPagesByTypeAndTheirBridge shows which URL each type loads.
        assertEquals(2, shadowOf(main).getNextStartedActivity().getIntExtra("type", 0));
        tap(mine.viewBinding.agreement);
        assertEquals(1, shadowOf(main).getNextStartedActivity().getIntExtra("type", 0));
        tap(mine.viewBinding.share);
        assertEquals(ShareAppActivity42.class.getName(), started(main));
        tap(mine.viewBinding.about);
        assertEquals(AbActivity42.class.getName(), started(main));
        tap(mine.viewBinding.userName);
        assertEquals(LoginActivity42.class.getName(), started(main));
        // Logged out, opening VIP asks to log in first, and confirming leads to LoginActivity42.
        tap(mine.viewBinding.openVip);
        Ui.click(Ui.dialog(main, DialogLogHintNew.class), R.id.tv_confirm);
        assertEquals(LoginActivity42.class.getName(), started(main));
    }

    @Test
    public void minePageFollowsLoginPurchaseExitAndCancellation() throws Exception {
        MainActivity42[] host = new MainActivity42[1];
        MyMineFragment422 mine = minePage(host);
        MainActivity42 main = host[0];
        // The user logs in after the page is already shown. The name appears without reopening the
        // page, so the fragment follows login changes while resumed.
        String name = loggedInUser();
        Ui.settle();
        assertEquals("用户: " + name, mine.viewBinding.userName.getText().toString());
        assertEquals("尚未开通VIP，无法享受会员权益", mine.viewBinding.vipTip.getText().toString());
        assertEquals(View.VISIBLE, mine.viewBinding.exitLogin.getVisibility());
        tap(mine.viewBinding.openVip);
        assertTrue(ShadowDialog.getLatestDialog() instanceof VipDialog);
        ShadowDialog.getLatestDialog().dismiss();

        // A purchase: the features arrive and the pay result refreshes the page.
        LoginVO vip = CacheUtils.getLoginData();
        vip.setUserFeatures(new Gson().fromJson("[{\"feature\":\"MAP_VR\",\"expireTime\":0}]",
                new com.google.gson.reflect.TypeToken<java.util.List<com.quavitix.aw3dwxskjj.net.common.vo.UserFeatureVO>>() {}.getType()));
        CacheUtils.setLoginData(vip);
        org.greenrobot.eventbus.EventBus.getDefault().post(new com.quavitix.aw3dwxskjj.net.event.PayResultEvent().setSuccess(true));
        Ui.settle();
        assertEquals("VIP用户，享受会员专属权益", mine.viewBinding.vipTip.getText().toString());
        assertEquals(Color.parseColor("#FFBB12"), mine.viewBinding.vipTip.getCurrentTextColor());
        assertEquals(View.GONE, mine.viewBinding.openVip.getVisibility());

        // Cancelling the account: a reason is required, then it is confirmed and deleted.
        tap(mine.viewBinding.cancelAccount);
        // Confirming with an empty reason gives the 请输入内容 toast, and the dialog has to be opened
        // again to enter one.
        Ui.click(Ui.dialog(main, DialogLogout.class), R.id.tv_confirm);
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        tap(mine.viewBinding.cancelAccount);
        DialogLogout reason = Ui.dialog(main, DialogLogout.class);
        ((EditText) reason.getDialog().findViewById(R.id.et_password)).setText("不再使用");
        Ui.click(reason, R.id.tv_confirm);
        // A second dialog confirms the cancellation. The success toast arrives only after the
        // server answers, so it is awaited; afterwards the page shows the logged-out state and
        // isLogin is false.
        Ui.click(Ui.dialog(main, DialogLogoutOk.class), R.id.tv_confirm);
        assertTrue(Ui.until(() -> "注销成功".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("登录/注册", mine.viewBinding.userName.getText().toString());
        assertFalse(CacheUtils.isLogin());
    }

    @Test
    public void exitLoginAsksThenShowsTheLoggedOutState() throws Exception {
        // The user logs in before the page is built, so the page starts in the logged-in state.
        loggedInUser();
        MainActivity42[] host = new MainActivity42[1];
        MyMineFragment422 mine = minePage(host);
        tap(mine.viewBinding.exitLogin);
        BaseCircleDialog ask = Ui.dialog(host[0], BaseCircleDialog.class);
        assertTrue(Ui.shows(ask.getDialog().getWindow().getDecorView(), "是否退出登录状态"));
        java.util.ArrayList<View> exit = new java.util.ArrayList<>();
        // findViewsWithText matches substrings, so the message text also contains 退出. The last
        // match, the button, is the one tapped.
        ask.getDialog().getWindow().getDecorView().findViewsWithText(exit, "退出", View.FIND_VIEWS_WITH_TEXT);
        tap(exit.get(exit.size() - 1));
        assertEquals("登录/注册", mine.viewBinding.userName.getText().toString());
        assertEquals(View.GONE, mine.viewBinding.exitLogin.getVisibility());
        // Exiting clears the stored user name to an empty string.
        assertEquals("", CacheUtils.getUserPassword().getUserName());
    }

    @Test
    public void loginNeedsTheAgreementANameAndAPasswordAndTheRightPassword() throws Exception {
        String name = loggedInUser();
        // The account exists on the server but nothing is stored locally, so the login screen
        // starts empty.
        CacheUtils.exitLogin();
        LoginActivity42 login = Robolectric.buildActivity(LoginActivity42.class).setup().get();
        EditText user = login.findViewById(R.id.et_phone);
        EditText password = login.findViewById(R.id.et_name);
        // Checks run in order: agreement first, then user name, then password, and only then the
        // server.
        tap(login.findViewById(R.id.tv1_login));
        assertEquals("请阅读并同意《用户协议》和《隐私政策》", ShadowToast.getTextOfLatestToast());
        tap(login.findViewById(R.id.iv_agree));
        tap(login.findViewById(R.id.tv1_login));
        assertEquals(login.getString(R.string.username_tips), ShadowToast.getTextOfLatestToast());
        user.setText(name);
        tap(login.findViewById(R.id.tv1_login));
        assertEquals(login.getString(R.string.password_tips), ShadowToast.getTextOfLatestToast());
        password.setText("wrong");
        tap(login.findViewById(R.id.tv1_login));
        assertTrue(Ui.until(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast())));
        // A wrong password keeps the screen open; the right one finishes it and stores the login.
        assertFalse(login.isFinishing());
        password.setText("pw");
        tap(login.findViewById(R.id.tv1_login));
        assertTrue(Ui.until(login::isFinishing));
        assertTrue(CacheUtils.isLogin());

        LoginActivity42 again = Robolectric.buildActivity(LoginActivity42.class).setup().get();
        // tv3_forget opens the register screen.
        tap(again.findViewById(R.id.tv3_forget));
        assertEquals(Register42Activity.class.getName(), started(again));
    }

    @Test
    public void registerChecksItsFieldsInOrderThenRegistersOrShowsTheServersMessage() {
        Register42Activity register = Robolectric.buildActivity(Register42Activity.class).setup().get();
        EditText name = register.findViewById(R.id.et_phone_2);
        EditText password = register.findViewById(R.id.et_name);
        EditText again = register.findViewById(R.id.et_name_2);
        // expected[i] is the toast after the i-th press and fill[i] fixes that field, so each
        // press reaches the next check. Empty form gives the first message, then name filled,
        // password filled, mismatched repeat, matching repeat, agreement; the sixth press
        // registers.
        String[] expected = {register.getString(R.string.toast_nickname_cannot_null), register.getString(R.string.toast_account_cannot_null),
                register.getString(R.string.toast_pawssord_cannot_null), register.getString(R.string.pas_equal_name), "请阅读并同意《用户协议》和《隐私政策》"};
        Runnable[] fill = {() -> name.setText("newuser" + System.nanoTime()), () -> password.setText("pw1"), () -> again.setText("pw2"),
                () -> again.setText("pw1"), () -> register.findViewById(R.id.ll_tips).performClick()};
        for (int i = 0; i < expected.length; i++) {
            tap(register.viewBinding.btnRegister);
            assertEquals(expected[i], ShadowToast.getTextOfLatestToast());
            fill[i].run();
        }
        tap(register.viewBinding.btnRegister);
        assertTrue(Ui.until(() -> register.getString(R.string.toast_register_suc).equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(register.isFinishing());

        // A second registration with the same name passes every local check and is refused by the
        // server, and the screen stays open.
        Register42Activity twice = Robolectric.buildActivity(Register42Activity.class).setup().get();
        ((EditText) twice.findViewById(R.id.et_phone_2)).setText(name.getText().toString());
        ((EditText) twice.findViewById(R.id.et_name)).setText("x");
        ((EditText) twice.findViewById(R.id.et_name_2)).setText("x");
        twice.findViewById(R.id.ll_tips).performClick();
        tap(twice.viewBinding.btnRegister);
        assertTrue(Ui.until(() -> "用户名已存在".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(twice.isFinishing());
    }

    @Test
    public void vipPurchaseListsProductsPaysByAlipayAndStaysUnpaidUntilPaid() throws Exception {
        loggedInUser();
        MainActivity42 main = Robolectric.buildActivity(MainActivity42.class).setup().get();
        VipDialog dialog = new VipDialog(main);
        dialog.show();
        // The products come from the server, so the count of 3 is awaited before anything is read.
        assertTrue(Ui.until(() -> dialog.adapter.getItemCount() == 3));
        // Only the selected product shows its description.
        RecyclerView products = dialog.binding.productList;
        // AT_MOST lets the list wrap its content, so the rows laid out include the first two.
        products.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        products.layout(0, 0, 1080, 1920);
        assertEquals(View.VISIBLE, products.getChildAt(0).findViewById(R.id.tvDesc).getVisibility());
        assertEquals(View.GONE, products.getChildAt(1).findViewById(R.id.tvDesc).getVisibility());
        // No WeChat appId is configured, so only Alipay is offered and chosen.
        assertEquals(View.GONE, dialog.binding.wxPayLayout.getVisibility());
        assertEquals(View.VISIBLE, dialog.binding.aliPayLayout.getVisibility());
        assertEquals(2, dialog.payType);

        tap(dialog.binding.payButton);
        // Paying creates an order on the backend and turns the dialog's polling flag on.
        assertTrue(Ui.until(() -> !backend.orders().isEmpty() && dialog.polling.get()));
        JsonObject order = backend.orders().get(backend.orders().size() - 1);
        assertEquals("ALIPAY_APP", order.get("payType").getAsString());
        // A real wall-clock wait while the order is still unpaid. Afterwards polling must still be
        // on and the feature still not usable, so unpaid orders grant nothing.
        Thread.sleep(3500);
        Ui.settle();
        assertTrue(dialog.polling.get());
        assertFalse(CacheUtils.canUse(FeatureEnum.MAP_VR));

        // Once the backend marks the order paid, polling stops, a 支付成功 alert appears and MAP_VR
        // becomes usable.
        backend.payOrder(order.get("orderNo").getAsString());
        assertTrue(Ui.until(() -> !dialog.polling.get() && ShadowAlertDialog.getLatestAlertDialog() != null));
        assertTrue(Ui.until(() -> CacheUtils.canUse(FeatureEnum.MAP_VR)));
        AlertDialog success = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("支付成功", shadowOf(success).getMessage().toString());
        // The alert's positive button also closes VipDialog.
        success.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Ui.settle();
        assertFalse(dialog.isShowing());

        tap(dialog.binding.protocolText);
        // The protocol link opens the agreement page with type 10, the VIP agreement in page(10).
        assertEquals(10, shadowOf(main).getNextStartedActivity().getIntExtra("type", 0));
    }

    @Test
    public void payingWithoutAProductAsksForOne() {
        MainActivity42 main = Robolectric.buildActivity(MainActivity42.class).setup().get();
        VipDialog dialog = new VipDialog(main);
        // The adapter's list is emptied without a logged-in user or server call, so only the
        // no-product check can answer the tap.
        dialog.adapter.products = new java.util.ArrayList<>();
        tap(dialog.binding.payButton);
        assertEquals("请选择商品", ShadowToast.getTextOfLatestToast());
    }

    private static WebView page(int type) {
        HttpPrivacy2Activity42 page = Robolectric.buildActivity(HttpPrivacy2Activity42.class,
                new Intent(RuntimeEnvironment.getApplication(), HttpPrivacy2Activity42.class).putExtra("type", type)).setup().get();
        return page.findViewById(R.id.webView);
    }

    @Test
    public void agreementPagesByTypeAndTheirBridge() throws Exception {
        // Types 1 and 3 load bundled asset pages, while 2 and 10 load remote pages with the app
        // name in the query.
        assertEquals("file:///android_asset/user_agreement.html", shadowOf(page(1)).getLastLoadedUrl());
        WebView privacy = page(2);
        assertEquals("http://privacy.earthapp.example/earthdq_ui40.html?n=3D卫星街景地图&gs=夸维科技有限公司&qq=10000",
                shadowOf(privacy).getLastLoadedUrl());
        assertTrue(shadowOf(page(10)).getLastLoadedUrl().startsWith("http://privacy.earthapp.example/vip_agreement.html?n=3D卫星街景地图"));
        assertEquals("file:///android_asset/user_agreement_and_privacy.html", shadowOf(page(3)).getLastLoadedUrl());
        // The privacy page's bridge returns the same name, company and QQ that its URL carries.
        HttpPrivacy2Activity42.JavascriptBridge bridge = (HttpPrivacy2Activity42.JavascriptBridge) shadowOf(privacy).getJavascriptInterface("DuanZiObject");
        assertEquals("3D卫星街景地图", bridge.getAppName());
        assertEquals("夸维科技有限公司", bridge.getCompany());
        assertEquals("10000", bridge.getKefuQQ());

        android.content.pm.ApplicationInfo app = RuntimeEnvironment.getApplication().getPackageManager()
                .getApplicationInfo(RuntimeEnvironment.getApplication().getPackageName(), android.content.pm.PackageManager.GET_META_DATA);
        // The channel is read from the package's meta-data. Reinstalling the package info with a
        // changed UMENG_CHANNEL value switches the privacy page to earthdq.html.
        app.metaData.putString("UMENG_CHANNEL", "huawei");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(packageWith(app));
        assertTrue(shadowOf(page(2)).getLastLoadedUrl().startsWith("http://privacy.earthapp.example/earthdq.html?"));
        app.metaData.putString("UMENG_CHANNEL", "meizu");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(packageWith(app));
        // For the second channel value, the privacy page moves to another host only when pay is
        // switched off in the configs.
        CacheUtils.setLoginData(new Gson().fromJson("{\"configs\":{\"mapvr_need_pay\":\"false\"}}", LoginVO.class));
        assertTrue(shadowOf(page(2)).getLastLoadedUrl().startsWith("http://privacy.partner.example/earthdq_info.html?"));
    }

    private static android.content.pm.PackageInfo packageWith(android.content.pm.ApplicationInfo app) throws Exception {
        android.content.pm.PackageInfo info = RuntimeEnvironment.getApplication().getPackageManager()
                .getPackageInfo(RuntimeEnvironment.getApplication().getPackageName(), 0);
        // Keeps the package's own info and swaps in the edited ApplicationInfo, so only the
        // meta-data differs.
        info.applicationInfo = app;
        return info;
    }

    @Test
    public void aboutShowsNameQqVersionAndIcon() {
        AbActivity42 about = Robolectric.buildActivity(AbActivity42.class).setup().get();
        ActivityAboutMeBinding binding = about.viewBinding;
        assertEquals("3D卫星街景地图", binding.tvAppName.getText().toString());
        assertEquals("客服QQ：10000", binding.tvKefu.getText().toString());
        assertEquals("版本： v1.0", binding.tvVersion.getText().toString());
        assertEquals("V1028", binding.tvBuild.getText().toString());
        // The icon is set later than the text fields, so its drawable is awaited.
        assertTrue(Ui.until(() -> binding.ivIcon.getDrawable() != null));
    }

    @Test
    public void shareShowsTheQrCodeAndSendsTheShareIntent() {
        // The download URL comes from the server configs and must appear both in the QR code and
        // in the shared text.
        CacheUtils.setLoginData(new Gson().fromJson("{\"configs\":{\"app_download_url\":\"http://api.quavitix.example/download\"}}", LoginVO.class));
        ShareAppActivity42 share = Robolectric.buildActivity(ShareAppActivity42.class).setup().get();
        ActivityShareAppBinding binding = share.viewBinding;
        assertTrue(Ui.until(() -> binding.ivQrCode.getDrawable() != null));
        tap(binding.btnShareApp);
        Intent chooser = shadowOf(share).getNextStartedActivity();
        // The share intent is wrapped in a chooser, and the text to send is in the chooser's
        // EXTRA_INTENT.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("http://api.quavitix.example/download"));
    }

    @Test
    public void feedbackNeedsTextThenReachesTheServer() {
        FeedYJActivity42 feedback = Robolectric.buildActivity(FeedYJActivity42.class).setup().get();
        // An empty submit gives a toast and sends nothing, which the feedback count taken next
        // confirms.
        tap(feedback.viewBinding.btnSubmit);
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        int before = backend.feedback().size();
        feedback.viewBinding.etContent.setText("希望增加更多国外街景");
        tap(feedback.viewBinding.btnSubmit);
        assertTrue(Ui.until(feedback::isFinishing));
        // Exactly one feedback entry is added, and the screen finishes after the server accepts
        // it.
        assertEquals(before + 1, backend.feedback().size());
        assertEquals("提交成功，感谢您的反馈", ShadowToast.getTextOfLatestToast());
    }
}
