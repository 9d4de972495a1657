// Stand-in for Baidu location SDK's BDLocation (library not served): a fix, or a failure with its
// location type. AV() is the location type (61 = GPS fix, 62 = no usable basis for a fix, as
// helper/LocationManager reads them); AS() time, AX() satellites, AZ() direction, Bd() address,
// Bk() location description, Bu() operator, AK() nearby POIs.
package com.baidu.location;

import java.util.List;

public class BDLocation {
    private final int locType;
    private final double latitude;
    private final double longitude;
    private final String time;

    public BDLocation(int locType, double latitude, double longitude, String time) {
        this.locType = locType;
        this.latitude = latitude;
        this.longitude = longitude;
        this.time = time;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getAltitude() {
        return 0;
    }

    public float getRadius() {
        return 0;
    }

    public float getSpeed() {
        return 0;
    }

    public String AS() {
        return time;
    }

    public int AV() {
        return locType;
    }

    public int AX() {
        return 0;
    }

    public float AZ() {
        return 0;
    }

    public String Bd() {
        return null;
    }

    public String Bk() {
        return null;
    }

    public int Bu() {
        return 0;
    }

    public List<Poi> AK() {
        return null;
    }
}
