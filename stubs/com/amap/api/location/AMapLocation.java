// Stand-in for AMap's location result: the position, an error code (0 for a fix) and the address parts found for it.
package com.amap.api.location;

public class AMapLocation {
    private final double latitude;
    private final double longitude;
    /**
     * Never set in this stub, so every location reports 0; AMap's class gives a nonzero code when
     * locating fails.
     */
    private int errorCode;
    private String province = "";
    private String city = "";
    private String district = "";
    private String address = "";
    private String description = "";

    AMapLocation(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getAddress() {
        return address;
    }

    public String getDescription() {
        return description;
    }

    void setAddress(String province, String city, String district, String address, String description) {
        this.province = province;
        this.city = city;
        this.district = district;
        this.address = address;
        this.description = description;
    }

    @Override
    public String toString() {
        return "latitude=" + latitude + "#longitude=" + longitude + "#province=" + province + "#city=" + city
                + "#district=" + district + "#address=" + address + "#errorCode=" + errorCode;
    }
}
