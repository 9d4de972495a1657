package com.baidu.mapapi.map;

import android.graphics.Color;

public class LocationConfiguration {

    /**
     * enumeration location mode
     */
    public enum LocationMode {
        NORMAL, FOLLOWING, COMPASS
    }

    public final LocationMode mode;

    public final boolean enableDirection;

    public final BitmapDescriptor icon;

    public int accuracyCircleFillColor = 0x450000;

    public int accuracyCircleStrokeColor = 0x470000;

    /**
     * @param mode     LocationMode an enum value specifies location mode
     * @param icon     BitmapDescriptor an object of BitmapDescriptor specifies location icon
     * @param fillCol  int fill color of location circle
     * @param strokeCol    int stroke color of location circle
     */
    public LocationConfiguration(LocationMode mode, boolean enabledirection, BitmapDescriptor icon, int fillCol, int strokeCol) {
        // A null mode falls back to NORMAL, so mode is never null; icon is stored as given, even
        // when null.
        this.mode = (mode == null ? LocationMode.NORMAL : mode);
        this.enableDirection = enabledirection;
        this.icon = icon;
        this.accuracyCircleFillColor = fillCol;
        this.accuracyCircleStrokeColor = strokeCol;
        // Caller colors are converted only after assignment, so the stored fields always hold the
        // channel-swapped value, never the argument itself.
        this.accuracyCircleFillColor = convertColor(accuracyCircleFillColor);
        this.accuracyCircleStrokeColor = convertColor(accuracyCircleStrokeColor);
    }

    public LocationConfiguration(LocationMode mode, boolean enabledirection, BitmapDescriptor icon) {
        this.mode = (mode == null ? LocationMode.NORMAL : mode);
        this.enableDirection = enabledirection;
        this.icon = icon;
        // Field initializers run before this body, so the defaults are converted here, e.g.
        // 0x450000 becomes 0x00000045.
        this.accuracyCircleFillColor = convertColor(accuracyCircleFillColor);
        this.accuracyCircleStrokeColor = convertColor(accuracyCircleStrokeColor);
    }

    // Swaps the red and blue channels, keeping alpha and green.
    private int convertColor(int color) {
        // The signed shift sign-extends alpha values of 0x80 and above; shifting back left by 24
        // still restores the same top byte.
        int a = (color & 0xff000000) >> 24;
        int c = color & 0x000000ff;
        int b = (color & 0x0000ff00) >> 8;
        int d = (color & 0x00ff0000) >> 16;
        return Color.argb(a, c, b, d);
    }

}
