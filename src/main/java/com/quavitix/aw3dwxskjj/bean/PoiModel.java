/*
 * Holds one place or location fix (names, address, codes, accuracy, altitude, coordinates and a
 * world flag) and converts it to and from a Parcel and a JSONObject. The Parcel constructor and
 * writeToParcel must keep the same field order, while JSON uses named keys. Equality and hashing
 * depend only on latitude and longitude, so two models at the same point are equal whatever their
 * names. toString returns the JSON text.
 */
package com.quavitix.aw3dwxskjj.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class PoiModel implements Parcelable {

    /**
     * Android rebuilds instances from a Parcel through this field, so it must stay public static
     * final and be named CREATOR.
     */
    public static final Parcelable.Creator<PoiModel> CREATOR = new Parcelable.Creator<PoiModel>() {
        @Override
        public PoiModel createFromParcel(Parcel source) {
            return new PoiModel(source);
        }

        @Override
        public PoiModel[] newArray(int size) {
            return new PoiModel[size];
        }
    };
    private String name;
    private String address;
    private String uid;
    private String city;
    private String adcode;
    private String typeCode;
    private String typeDes;
    private String info;
    private double altitude;
    private double accuracy;
    private double latitude;
    private double longitude;
    private boolean isWorld;

    public PoiModel() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them, with accuracy before
     * altitude. Changing the order on one side alone shifts every value read after that point.
     */
    public PoiModel(Parcel in) {
        this.name = in.readString();
        this.address = in.readString();
        this.uid = in.readString();
        this.city = in.readString();
        this.adcode = in.readString();
        this.typeCode = in.readString();
        this.typeDes = in.readString();
        this.info = in.readString();
        this.accuracy = in.readDouble();
        this.altitude = in.readDouble();
        this.latitude = in.readDouble();
        this.longitude = in.readDouble();
        // The boolean travels as one byte, and any nonzero byte reads as true.
        this.isWorld = in.readByte() != 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj instanceof PoiModel) {
            PoiModel poiModel = (PoiModel) obj;
            // Both coordinates must match exactly as doubles, so 39.9 and 39.90000001 count as
            // different places.
            return !(poiModel.getLatitude() != getLatitude() || poiModel.getLongitude() != getLongitude());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, so equal models get equal hash codes.
        return java.util.Objects.hash(getLatitude(), getLongitude());
    }

    /**
     * Missing keys do not throw, because optString and optDouble fall back to defaults, and the
     * default for a double is NaN. isWorld is not read, so it keeps whatever value it had.
     */
    public void fromJSON(JSONObject in) {
        name = in.optString("name");
        typeCode = in.optString("typeCode");
        typeDes = in.optString("typeDes");
        address = in.optString("address");
        uid = in.optString("uid");
        city = in.optString("city");
        adcode = in.optString("adcode");
        info = in.optString("info");
        accuracy = in.optDouble("accuracy");
        altitude = in.optDouble("altitude");
        latitude = in.optDouble("latitude");
        longitude = in.optDouble("longitude");
    }

    public double getAccuracy() {
        return accuracy;
    }

    public String getAdcode() {
        if (TextUtils.isEmpty(adcode)) {

        }
        return adcode;
    }

    public String getAddress() {
        return address;
    }

    public double getAltitude() {
        return altitude;
    }

    public String getCity() {
        return city;
    }

    public String getInfo() {
        return info;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getName() {
        return name;
    }

    public String getTypeCode() {
        return typeCode;
    }

    public String getTypeDes() {
        return typeDes;
    }

    public String getUid() {
        return uid;
    }

    public boolean isWorld() {
        return isWorld;
    }

    public void setAccuracy(double accuracy) {
        this.accuracy = accuracy;
    }

    public PoiModel setAdcode(String adcode) {
        this.adcode = adcode;
        return this;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAltitude(double altitude) {
        this.altitude = altitude;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setName(String name) {
        this.name = name;
    }

    public PoiModel setTypeCode(String typeCode) {
        this.typeCode = typeCode;
        return this;
    }

    public PoiModel setTypeDes(String typeDes) {
        this.typeDes = typeDes;
        return this;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public PoiModel setWorld(boolean world) {
        isWorld = world;
        return this;
    }

    /**
     * Uses the same keys as fromJSON, and isWorld is left out. JSONObject.put rejects NaN and
     * infinite doubles. So a model filled by fromJSON from an object with no latitude key holds
     * NaN, and this method then throws JSONException.
     */
    public JSONObject toJSON() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("name", name);
        json.put("typeDes", typeDes);
        json.put("typeCode", typeCode);
        json.put("address", address);
        json.put("uid", uid);
        json.put("city", city);
        json.put("adcode", adcode);
        json.put("info", info);
        json.put("accuracy", accuracy);
        json.put("altitude", altitude);
        json.put("latitude", latitude);
        json.put("longitude", longitude);
        return json;
    }

    @Override
    public String toString() {
        // If a non-finite double makes toJSON throw, the stack trace is printed and Object's
        // default class-and-hash text is returned.
        try {
            return toJSON().toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return super.toString();
    }

    /**
     * Returns 0 because no file descriptors are written into the Parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.address);
        dest.writeString(this.uid);
        dest.writeString(this.city);
        dest.writeString(this.adcode);
        dest.writeString(this.typeCode);
        dest.writeString(this.typeDes);
        dest.writeString(this.info);
        dest.writeDouble(this.accuracy);
        dest.writeDouble(this.altitude);
        dest.writeDouble(this.latitude);
        dest.writeDouble(this.longitude);
        dest.writeByte((byte) (this.isWorld ? 1 : 0));
    }
}
