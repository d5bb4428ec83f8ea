/*
 * Starts a WeChat Pay request for an order the server created, using the IWXAPI given earlier
 * through setApi. setActivity and setApi chain off the shared instance. For a WeChat order to
 * reach the pay app, setApi must have been called before startPay.
 */
package com.quavitix.aw3dwxskjj.net;

import android.app.Activity;

import com.quavitix.aw3dwxskjj.net.common.vo.OrderVO;
import com.quavitix.aw3dwxskjj.net.constants.PayTypeEnum;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import org.json.JSONException;
import org.json.JSONObject;

/** Hands a created order to the pay app. */
public class PayDao {
    private static final PayDao instance = new PayDao();
    private Activity activity;
    private IWXAPI api;

    public static PayDao getInstance() {
        return instance;
    }

    public PayDao setActivity(Activity activity) {
        this.activity = activity;
        return this;
    }

    public PayDao setApi(IWXAPI api) {
        this.api = api;
        return this;
    }

    /**
     * WeChat Pay gets the order's payInfo (a JSON of the PayReq fields). Alipay's SDK is not
     * part of this build, so an Alipay order waits for the payment to arrive by other means.
     */
    public void startPay(OrderVO order, PayTypeEnum payType) {
        // Any other pay type, no api yet or no payInfo ends the call silently; the caller gets no
        // signal either way.
        if (payType != PayTypeEnum.WXPAY_APP || api == null || order.getPayInfo() == null) {
            return;
        }
        try {
            JSONObject info = new JSONObject(order.getPayInfo());
            PayReq req = new PayReq();
            // optString does not throw on a missing key. Only JSON that fails to parse reaches the
            // catch, and a request with missing fields is still sent.
            req.appId = info.optString("appid");
            req.partnerId = info.optString("partnerid");
            req.prepayId = info.optString("prepayid");
            req.packageValue = info.optString("package");
            req.nonceStr = info.optString("noncestr");
            req.timeStamp = info.optString("timestamp");
            req.sign = info.optString("sign");
            api.sendReq(req);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
