/*
 * Checks the CacheUtils rules for a paid feature, using login data that Gson parses from JSON. A
 * feature counts only before its expireTime, and pay is needed unless the login's configs set
 * mapvr_need_pay to false.
 */
package com.quavitix.aw3dwxskjj.net;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.google.gson.Gson;
import com.quavitix.aw3dwxskjj.net.common.vo.LoginVO;
import com.quavitix.aw3dwxskjj.net.constants.FeatureEnum;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The net layer's rule that every pay gate rests on. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NetLayerTest {

    @Test
    public void canUseNeedsAnUnexpiredFeatureAndPayIsNeededUntilTheServerSaysNot() {
        CacheUtils.init(RuntimeEnvironment.getApplication());
        // An expireTime of 1000 epoch milliseconds is long past, so MAP_VR cannot be used, and the
        // config turns pay off.
        LoginVO expired = new Gson().fromJson("{\"userFeatures\":[{\"feature\":\"MAP_VR\",\"expireTime\":1000}],"
                + "\"configs\":{\"mapvr_need_pay\":\"false\"}}", LoginVO.class);
        CacheUtils.setLoginData(expired);
        assertFalse(CacheUtils.canUse(FeatureEnum.MAP_VR));
        assertFalse(CacheUtils.isNeedPay());
        // An expiry one minute ahead makes the feature usable, and with no configs isNeedPay must
        // come out true.
        CacheUtils.setLoginData(new Gson().fromJson("{\"userFeatures\":[{\"feature\":\"MAP_VR\",\"expireTime\":"
                + (System.currentTimeMillis() + 60000) + "}]}", LoginVO.class));
        assertTrue(CacheUtils.canUse(FeatureEnum.MAP_VR));
        assertTrue(CacheUtils.isNeedPay());
    }
}
