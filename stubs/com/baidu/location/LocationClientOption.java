// Stand-in for Baidu location SDK's LocationClientOption (library not served): keeps the mode and
// coordinate type; the obfuscated boolean switches (ck..cu) change nothing on the stand-in device.
package com.baidu.location;

public class LocationClientOption {
    public enum LocationMode {
        Hight_Accuracy
    }

    private LocationMode locationMode;
    private String coorType;

    public void setLocationMode(LocationMode mode) {
        this.locationMode = mode;
    }

    public void bz(String coorType) {
        this.coorType = coorType;
    }

    public void ck(boolean on) {
    }

    public void cl(boolean on) {
    }

    public void cm(boolean on) {
    }

    public void co(boolean on) {
    }

    public void cq(boolean on) {
    }

    public void cs(boolean on) {
    }

    public void ct(boolean on) {
    }

    public void cu(boolean on) {
    }
}
