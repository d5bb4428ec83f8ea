/*
 * Stand-in for the Baidu location SDK's fix (a device: not rebuilt here): what the host's
 * LocationManager reported, with the address of the nearest known place.
 */
package com.baidu.location;

public class BDLocation {
    private final double latitude;
    private final double longitude;
    private final double altitude;
    private final Address address;

    public BDLocation(double latitude, double longitude, double altitude, Address address) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.altitude = altitude;
        this.address = address;
    }

    /** A place's address parts. */
    public static class Address {
        public final String address;
        public final String city;

        public Address(String address, String city) {
            this.address = address;
            this.city = city;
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

    public Address getAddress() {
        return address;
    }

    public String getAddrStr() {
        return address.address;
    }

    public String getCity() {
        return address.city;
    }
}
