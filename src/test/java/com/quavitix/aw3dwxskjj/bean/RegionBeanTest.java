package com.quavitix.aw3dwxskjj.bean;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.os.Parcel;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

/** J39: RegionBean's JSON and Parcel round trips. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RegionBeanTest {

    private static RegionBean region() {
        RegionBean bean = new RegionBean();
        bean.setName("浙江");
        bean.setChild(Arrays.asList("杭州", "宁波", "温州"));
        return bean;
    }

    @Test
    public void jsonStoresTheChildrenAsOneJoinedString() throws Exception {
        JSONObject json = region().toJSON();
        assertEquals("浙江", json.getString("a"));
        assertEquals("杭州,宁波,温州", json.getString("b"));

        RegionBean back = new RegionBean();
        back.fromJSON(new JSONObject(json.toString()));
        assertEquals("浙江", back.getName());
        assertEquals(Arrays.asList("杭州", "宁波", "温州"), back.getChild());
    }

    @Test
    public void parcelRoundTripKeepsNameAndChildren() {
        Parcel parcel = Parcel.obtain();
        region().writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        RegionBean back = RegionBean.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        assertEquals("浙江", back.getName());
        assertEquals(Arrays.asList("杭州", "宁波", "温州"), back.getChild());
    }
}
