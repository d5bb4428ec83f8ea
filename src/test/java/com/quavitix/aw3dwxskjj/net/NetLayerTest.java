package com.quavitix.aw3dwxskjj.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.google.gson.Gson;
import com.quavitix.aw3dwxskjj.TestBackend;
import com.quavitix.aw3dwxskjj.bean.event.StreetMessageEvent;
import com.quavitix.aw3dwxskjj.net.InterfaceManager.LoginInterface;
import com.quavitix.aw3dwxskjj.net.InterfaceManager.PayInterface;
import com.quavitix.aw3dwxskjj.net.common.CommonApiService;
import com.quavitix.aw3dwxskjj.net.common.dto.OrderStatusDto;
import com.quavitix.aw3dwxskjj.net.common.dto.SearchVideoDto;
import com.quavitix.aw3dwxskjj.net.common.vo.LoginVO;
import com.quavitix.aw3dwxskjj.net.common.vo.OrderVO;
import com.quavitix.aw3dwxskjj.net.common.vo.ProductVO;
import com.quavitix.aw3dwxskjj.net.constants.FeatureEnum;
import com.quavitix.aw3dwxskjj.net.constants.PayTypeEnum;
import com.quavitix.aw3dwxskjj.net.event.AutoLoginEvent;
import com.quavitix.aw3dwxskjj.net.event.DeleteUserEvent;
import com.quavitix.aw3dwxskjj.net.event.PayEvent;
import com.quavitix.aw3dwxskjj.net.event.RegisterLogiE;
import com.quavitix.aw3dwxskjj.net.event.UserInfoChangedEvent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

import app.settings.AppSettings;
import backend.BackendServer;

/** The account, config, pay and search calls against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NetLayerTest {
    private BackendServer backend;
    private TestBackend.Events events;

    @Before
    public void setUp() {
        backend = TestBackend.start();
        CacheUtils.init(RuntimeEnvironment.getApplication());
        AppSettings.init(RuntimeEnvironment.getApplication());
        events = new TestBackend.Events();
    }

    @After
    public void tearDown() {
        events.close();
    }

    private void registerAndLogin(String name, String password) throws Exception {
        LoginInterface.registerLogin2(name, password);
        assertEquals(name, events.next(RegisterLogiE.class).name);
        LoginInterface.Login(name, password);
        assertTrue(events.next(AutoLoginEvent.class).isSuccess());
    }

    @Test
    public void registerThenLoginChecksThePasswordAndKeepsTheUser() throws Exception {
        LoginInterface.registerLogin2("alice", "secret");
        assertEquals("alice", events.next(RegisterLogiE.class).name);
        LoginInterface.registerLogin2("alice", "other");
        RegisterLogiE taken = events.next(RegisterLogiE.class);
        assertEquals(null, taken.name);
        assertEquals("用户名已存在", taken.msg);

        LoginInterface.Login("alice", "wrong");
        AutoLoginEvent failed = events.next(AutoLoginEvent.class);
        assertFalse(failed.isSuccess());
        assertEquals("用户名或密码错误", failed.getMsg());
        assertFalse(CacheUtils.isLogin());

        LoginInterface.Login("alice", "secret");
        assertNotNull(events.next(UserInfoChangedEvent.class));
        assertTrue(events.next(AutoLoginEvent.class).isSuccess());
        assertTrue(CacheUtils.isLogin());
        assertEquals("alice", CacheUtils.getUserPassword().getUserName());
        // The login brings the server config with it.
        assertTrue(CacheUtils.getConfigBoolean("mapvr_show_zhibo", false));
        assertTrue(AppSettings.serverConfig.suggestionUrlFormat.contains("suggestion"));
    }

    @Test
    public void configLoadsWithoutAUser() throws Exception {
        assertEquals(0, CacheUtils.getNumbers());
        LoginInterface.loadConfigs();
        assertTrue(events.next(AutoLoginEvent.class).isSuccess());
        assertEquals(2, CacheUtils.getNumbers());
        assertEquals("tiles.example", CacheUtils.getConfig(com.quavitix.aw3dwxskjj.net.constants.SysConfigEnum.MAPVR_STREETVIEW_SERVER));
        assertFalse(CacheUtils.isLogin());
    }

    @Test
    public void anOrderStaysUnpaidAndGrantsNothingUntilItIsPaid() throws Exception {
        registerAndLogin("bob", "pw");
        assertTrue(CacheUtils.isNeedPay());
        assertFalse(CacheUtils.canUse(FeatureEnum.MAP_VR));

        PayInterface.getProductList();
        ArrayList<?> products = events.next(ArrayList.class);
        assertEquals(3, products.size());
        PayInterface.pay(null, (ProductVO) products.get(0), PayTypeEnum.ALIPAY_APP, "", "");
        PayEvent created = events.next(PayEvent.class);
        assertTrue(created.isSucceed());

        CommonApiService api = HttpUtils.getInstance().getService(CommonApiService.class);
        DataResponse<OrderVO> status = api.orderStatus(new OrderStatusDto(created.getOrderNo()));
        assertEquals(OrderVO.PayStatus.PENDING, status.getData().getPayStatus());
        assertTrue(api.userFeatures(new BaseDto()).getData().isEmpty());

        backend.payOrder(created.getOrderNo());
        assertEquals(OrderVO.PayStatus.PAID, api.orderStatus(new OrderStatusDto(created.getOrderNo())).getData().getPayStatus());
        LoginVO loginVO = CacheUtils.getLoginData();
        loginVO.setUserFeatures(api.userFeatures(new BaseDto()).getData());
        CacheUtils.setLoginData(loginVO);
        assertTrue(CacheUtils.canUse(FeatureEnum.MAP_VR));
    }

    @Test
    public void canUseNeedsAnUnexpiredFeatureAndPayIsNeededUntilTheServerSaysNot() {
        LoginVO expired = new Gson().fromJson("{\"userFeatures\":[{\"feature\":\"MAP_VR\",\"expireTime\":1000}],"
                + "\"configs\":{\"mapvr_need_pay\":\"false\"}}", LoginVO.class);
        CacheUtils.setLoginData(expired);
        assertFalse(CacheUtils.canUse(FeatureEnum.MAP_VR));
        assertFalse(CacheUtils.isNeedPay());
        CacheUtils.setLoginData(new Gson().fromJson("{\"userFeatures\":[{\"feature\":\"MAP_VR\",\"expireTime\":"
                + (System.currentTimeMillis() + 60000) + "}]}", LoginVO.class));
        assertTrue(CacheUtils.canUse(FeatureEnum.MAP_VR));
        assertTrue(CacheUtils.isNeedPay());
    }

    @Test
    public void cancellingTheAccountLogsOutAndAnEmptyReasonIsRefused() throws Exception {
        registerAndLogin("carol", "pw");
        LoginInterface.logoutAccount("");
        assertFalse(events.next(DeleteUserEvent.class).isSuccess());
        assertTrue(CacheUtils.isLogin());
        LoginInterface.logoutAccount("不再使用");
        assertTrue(events.next(DeleteUserEvent.class).isSuccess());
        assertFalse(CacheUtils.isLogin());
        assertEquals("", CacheUtils.getUserPassword().getUserName());
    }

    @Test
    public void searchesComeInPages() throws Exception {
        StreetNetEventBusAPI.searchVideos(new SearchVideoDto(0, 20, "", ""), new StreetMessageEvent.SearchVideoMessageEvent());
        assertEquals(20, events.next(StreetMessageEvent.SearchVideoMessageEvent.class).response.getData().getContent().size());
        StreetNetEventBusAPI.searchVideos(new SearchVideoDto(1, 20, "", ""), new StreetMessageEvent.SearchVideoMessageEvent());
        assertEquals(20, events.next(StreetMessageEvent.SearchVideoMessageEvent.class).response.getData().getContent().size());

        StreetNetEventBusAPI.getStreetListNew("", "google", true, 0, new StreetMessageEvent.SearchStreetViewListMessageEvent());
        assertEquals(20, events.next(StreetMessageEvent.SearchStreetViewListMessageEvent.class).response.getData().getContent().size());
        StreetNetEventBusAPI.getStreetListNew("西湖", "baidu", false, 0, new StreetMessageEvent.SearchStreetViewListMessageEvent());
        assertEquals("西湖断桥", events.next(StreetMessageEvent.SearchStreetViewListMessageEvent.class)
                .response.getData().getContent().get(0).getTitle());

        LoginInterface.loadConfigs();
        events.next(AutoLoginEvent.class);
        SearchAPI.searchBaiduWorldApi(false, "天安门", "", new StreetMessageEvent.SearchDomesticListMessageEvent());
        StreetMessageEvent.SearchDomesticListMessageEvent places = events.next(StreetMessageEvent.SearchDomesticListMessageEvent.class);
        assertTrue(places.success);
        assertEquals(2, places.response.getData().size());
        assertEquals(39.9087, places.response.getData().get(0).getLatitude(), 1e-6);
    }
}
