/*
 * Holds a region name and a list of child names. In JSON they are stored under the short keys a
 * and b, with the children joined into one comma-separated string; the object can also be sent as
 * a Parcel.
 */
package com.quavitix.aw3dwxskjj.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;
import java.util.List;

import app.mapkit.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class RegionBean implements Parcelable {

    public static final Parcelable.Creator<RegionBean> CREATOR = new Parcelable.Creator<RegionBean>() {
        @Override
        public RegionBean createFromParcel(Parcel source) {
            return new RegionBean(source);
        }

        @Override
        public RegionBean[] newArray(int size) {
            return new RegionBean[size];
        }
    };
    private String name;
    private List<String> child;

    public RegionBean() {
    }

    public RegionBean(Parcel in) {
        this.name = in.readString();
        // Reads the list in the form writeStringList writes it, after the name, matching the write
        // order.
        this.child = in.createStringArrayList();
    }

    public void fromJSON(JSONObject in) {
        name = in.optString("a");
        // Arrays.asList returns a fixed-size list, so add or remove on getChild() throws
        // UnsupportedOperationException.
        child = Arrays.asList(StringUtils.split(in.optString("b"), ","));
    }

    public List<String> getChild() {
        return child;
    }

    public String getName() {
        return name;
    }

    public void setChild(List<String> child) {
        this.child = child;
    }

    public void setName(String name) {
        this.name = name;
    }

    public JSONObject toJSON() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("a", name);
        // Joins with the comma that fromJSON splits on. A child name that itself contains a comma
        // therefore comes back as two children after toJSON and then fromJSON.
        json.put("b", StringUtils.join(child, ","));
        return json;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeStringList(this.child);
    }
}
