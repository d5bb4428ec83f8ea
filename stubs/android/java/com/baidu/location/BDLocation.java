/*
 * Stand-in for the Baidu location SDK's fix (a device: not rebuilt here): what the host's
 * LocationManager reported, with the address of the nearest known place.
 */
package com.baidu.location;

public class BDLocation {
    /** A satellite fix. */
    public static final int TypeGpsLocation = 61;
    /** A network fix. */
    public static final int TypeNetWorkLocation = 161;

    private final double latitude;
    private final double longitude;
    private final double altitude;
    private final float radius;
    private final int locType;
    private final Address address;

    public BDLocation(double latitude, double longitude, double altitude, float radius, int locType, Address address) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.altitude = altitude;
        this.radius = radius;
        this.locType = locType;
        this.address = address;
    }

    /** A place's address parts. */
    public static class Address {
        public final String address;
        public final String country;
        public final String province;
        public final String city;
        public final String district;

        public Address(String address, String country, String province, String city, String district) {
            this.address = address;
            this.country = country;
            this.province = province;
            this.city = city;
            this.district = district;
        }
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getAltitude() {
        return altitude;
    }

    public float getRadius() {
        return radius;
    }

    public int getLocType() {
        return locType;
    }

    public Address getAddress() {
        return address;
    }

    public String getAddrStr() {
        return address.address;
    }

    public String getCity() {
        return address.city;
    }

    public String getCountry() {
        return address.country;
    }
}
