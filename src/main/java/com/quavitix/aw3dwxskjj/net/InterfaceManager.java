/*
 * Account and payment actions for the UI. Each public method queues a blocking CommonApiService
 * call through AppExecutors.runNetworkIO and reports the outcome by posting an event to the
 * default EventBus, so callers subscribe instead of waiting for a return value. Successful logins
 * and config loads also store the reply through CacheUtils and rebuild AppSettings.serverConfig;
 * HttpUtils takes the token from that stored login data on each request. Failures never throw
 * here: the DataResponse message travels in the event.
 */
package com.quavitix.aw3dwxskjj.net;

import android.app.Activity;

import com.quavitix.aw3dwxskjj.net.common.CommonApiService;
import com.quavitix.aw3dwxskjj.net.common.vo.LoginVO;
import com.quavitix.aw3dwxskjj.net.common.vo.OrderVO;
import com.quavitix.aw3dwxskjj.net.common.vo.ProductVO;
import com.quavitix.aw3dwxskjj.net.constants.PayTypeEnum;
import com.quavitix.aw3dwxskjj.net.event.AutoLoginEvent;
import com.quavitix.aw3dwxskjj.net.event.DeleteUserEvent;
import com.quavitix.aw3dwxskjj.net.event.PayEvent;
import com.quavitix.aw3dwxskjj.net.event.RegisterLogiE;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.model.ServerConfig;
import app.settings.AppSettings;

/**
 * The account and pay calls. Each runs on the network pool and answers with an event on the
 * EventBus.
 */
public class InterfaceManager {

    /**
     * Creates a new service proxy on each call from the singleton Retrofit client.
     */
    private static CommonApiService api() {
        return HttpUtils.getInstance().getService(CommonApiService.class);
    }

    /**
     * Pairs alternate arguments, e.g. body("a", "1", "b", "2") gives {a=1, b=2}. An odd trailing
     * key is dropped because the loop needs i + 1 in range, and a repeated key keeps its last
     * value.
     */
    private static Map<String, String> body(String... keysAndValues) {
        Map<String, String> body = new HashMap<>();
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            body.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        return body;
    }

    private static void post(Object event) {
        EventBus.getDefault().post(event);
    }

    public static class LoginInterface {

        /** Loads the server config without a user; a failure is posted as a failed login. */
        public static void loadConfigs() {
            AppExecutors.runNetworkIO(() -> {
                DataResponse<Map<String, String>> response = api().configs(new BaseDto());
                if (response.success() && response.getData() != null) {
                    // Only the configs of the stored login data are replaced; its user and token
                    // stay as they were before it is saved back.
                    LoginVO loginVO = CacheUtils.getLoginData();
                    loginVO.setConfigs(response.getData());
                    CacheUtils.setLoginData(loginVO);
                    AppSettings.serverConfig = ServerConfig.from(response.getData());
                    // Success is reported with the same AutoLoginEvent a real login uses, so a
                    // subscriber cannot tell a config load from a login by the event alone.
                    post(new AutoLoginEvent(true, response.getMessage()));
                } else {
                    post(new AutoLoginEvent(false, response.getMessage()));
                }
            });
        }

        /** Logs in; the user, token, features and config are kept, then AutoLoginEvent says how it went. */
        public static void Login(String userName, String password) {
            AppExecutors.runNetworkIO(() -> {
                DataResponse<LoginVO> response = api().login(body("userName", userName, "password", password));
                if (response.success() && response.getData() != null) {
                    // Credentials are saved only after a successful login, so resetLoginDate
                    // replays the last pair that worked. On failure, the stored login and config
                    // are left untouched.
                    CacheUtils.setUserPassword(userName, password);
                    CacheUtils.setLoginData(response.getData());
                    // The reply's own configs replace the server config, so a login and a plain
                    // config load end with the same AppSettings.serverConfig source.
                    AppSettings.serverConfig = ServerConfig.from(response.getData().getConfigs());
                    post(new AutoLoginEvent(true, response.getMessage()));
                } else {
                    post(new AutoLoginEvent(false, response.getMessage()));
                }
            });
        }

        /** Logs the saved user in again, so that the kept features are the server's. */
        public static void resetLoginDate() {
            // Runs on the caller's thread up to Login, which queues the request itself; the
            // outcome arrives as an AutoLoginEvent.
            CacheUtils.UserPassword saved = CacheUtils.getUserPassword();
            Login(saved.getUserName(), saved.getPassword());
        }

        public static void registerLogin(String userName, String password) {
            AppExecutors.runNetworkIO(() -> {
                DataResponse<Object> response = api().register(body("userName", userName, "password", password));
                RegisterLogiE event = new RegisterLogiE();
                // Name and password are filled only on success, so a subscriber tells the outcome
                // by name being null; msg is set either way.
                if (response.success()) {
                    event.name = userName;
                    event.password = password;
                }
                event.msg = response.getMessage();
                post(event);
            });
        }

        /** Deletes the logged-in user for the given reason; on success the user is logged out. */
        public static void logoutAccount(String reason) {
            AppExecutors.runNetworkIO(() -> {
                DataResponse<Object> response = api().deleteUser(body("reason", reason));
                // exitLogin runs before the event is posted, so subscribers handle DeleteUserEvent
                // after the local logout has happened.
                if (response.success()) {
                    CacheUtils.exitLogin();
                }
                post(new DeleteUserEvent(response.success(), response.getMessage()));
            });
        }
    }

    public static class PayInterface {

        /** Posts the products as an ArrayList of ProductVO; an empty list when they can't be had. */
        public static void getProductList() {
            AppExecutors.runNetworkIO(() -> {
                DataResponse<List<ProductVO>> response = api().products(new BaseDto());
                ArrayList<ProductVO> products = new ArrayList<>();
                if (response.success() && response.getData() != null) {
                    products.addAll(response.getData());
                }
                // EventBus matches subscribers by event class, so this arrives as a plain
                // ArrayList. A failure posts an empty list with no message, which looks the same
                // as a server with no products.
                post(products);
            });
        }

        /** Creates the order and hands it to the pay app; PayEvent carries its number. */
        public static void pay(Activity activity, ProductVO product, PayTypeEnum payType, String remark, String extra) {
            AppExecutors.runNetworkIO(() -> {
                DataResponse<OrderVO> response = api().createOrder(
                        body("productId", String.valueOf(product.getId()), "payType", payType.name()));
                if (response.success() && response.getData() != null) {
                    // The pay app is started before PayEvent is posted. PayDao returns without
                    // notice for Alipay, for a missing api or for a missing payInfo, so a true
                    // succeed here means the order exists, not that payment began.
                    PayDao.getInstance().startPay(response.getData(), payType);
                    post(new PayEvent(true, response.getData().getOrderNo(), response.getMessage()));
                } else {
                    post(new PayEvent(false, null, response.getMessage()));
                }
            });
        }
    }
}
