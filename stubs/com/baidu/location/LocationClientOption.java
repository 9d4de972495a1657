// Stand-in for Baidu location SDK's LocationClientOption (library not served): keeps the mode and
// coordinate type; the boolean switches change nothing on the stand-in device.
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

    public void setCoorType(String coorType) {
        this.coorType = coorType;
    }

    public void setIsNeedAddress(boolean on) {
    }

    public void setOpenGps(boolean on) {
    }

    public void setLocationNotify(boolean on) {
    }

    public void setIsNeedLocationDescribe(boolean on) {
    }

    public void setIsNeedLocationPoiList(boolean on) {
    }

    public void SetIgnoreCacheException(boolean on) {
    }

    public void setIgnoreKillProcess(boolean on) {
    }

    public void setEnableSimulateGps(boolean on) {
    }
}
