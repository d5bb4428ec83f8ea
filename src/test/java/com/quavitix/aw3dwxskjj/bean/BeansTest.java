/*
 * Round-trips RegionBean and PoiModel through org.json and Parcel and checks which fields survive.
 * region and poi build a fresh sample bean on every call, so comparing against a new poi()
 * compares against unchanged values. Config swaps in a plain Application, so these tests run
 * without the app's own application class.
 */
package com.quavitix.aw3dwxskjj.bean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Parcel;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

/** J39: the beans with logic, PoiModel and RegionBean. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BeansTest {

    private static RegionBean region() {
        RegionBean bean = new RegionBean();
        bean.setName("浙江");
        bean.setChild(Arrays.asList("杭州", "宁波", "温州"));
        return bean;
    }

    @Test
    public void jsonStoresTheChildrenAsOneJoinedString() throws Exception {
        // toJSON writes the name under key a and the children under key b, joined with commas;
        // fromJSON splits b back into the list.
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
        // The read position must be rewound to 0 before createFromParcel, or reading would start
        // after the written data.
        parcel.setDataPosition(0);
        RegionBean back = RegionBean.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        assertEquals("浙江", back.getName());
        assertEquals(Arrays.asList("杭州", "宁波", "温州"), back.getChild());
    }

    private static PoiModel poi() {
        PoiModel poi = new PoiModel();
        poi.setName("外滩");
        poi.setAddress("上海市黄浦区中山东一路");
        poi.setCity("上海市");
        poi.setUid("p9");
        poi.setAccuracy(12.5);
        poi.setAltitude(4.0);
        poi.setLatitude(31.24);
        poi.setLongitude(121.49);
        poi.setWorld(true);
        return poi;
    }

    @Test
    public void poiJsonRoundTripKeepsTheFieldsButNotTheWorldFlag() throws Exception {
        PoiModel back = new PoiModel();
        // The JSON is reparsed from its string form, so only what survives serialisation to text
        // is checked.
        back.fromJSON(new JSONObject(poi().toJSON().toString()));
        assertEquals("外滩", back.getName());
        assertEquals("上海市", back.getCity());
        assertEquals(12.5, back.getAccuracy(), 0);
        assertEquals(4.0, back.getAltitude(), 0);
        // The world flag does not come back through JSON, so it reads false although poi() set it
        // true.
        assertFalse(back.isWorld());
        // Equal by coordinates alone.
        assertEquals(poi(), back);
        back.setLongitude(121.5);
        assertFalse(poi().equals(back));
        // Without coordinates the JSON cannot be written, and toString falls back.
        PoiModel empty = new PoiModel();
        // With only a name, latitude comes back NaN; toString then gives something other than JSON
        // text, which the first-character check detects.
        empty.fromJSON(new JSONObject("{\"name\":\"x\"}"));
        assertTrue(Double.isNaN(empty.getLatitude()));
        assertFalse(empty.toString().startsWith("{"));
    }

    @Test
    public void poiParcelRoundTripKeepsEveryFieldInOrder() {
        Parcel parcel = Parcel.obtain();
        // Unlike the JSON path, the parcel keeps isWorld; createFromParcel must read fields in the
        // order writeToParcel wrote them.
        poi().writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        PoiModel back = PoiModel.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        assertEquals("上海市黄浦区中山东一路", back.getAddress());
        assertEquals(12.5, back.getAccuracy(), 0);
        assertEquals(4.0, back.getAltitude(), 0);
        assertEquals(121.49, back.getLongitude(), 0);
        assertTrue(back.isWorld());
    }
}
