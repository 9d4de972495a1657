/*
 * Holds the layout parameters for a view that is positioned either by a geographic LatLng
 * (mapMode) or by a screen Point (absoluteMode). The Builder collects the mode, position, point,
 * size and alignment, checks in build() that the mode's location is present, and then calls the
 * package-private constructor. The constructor turns the alignment flags into fractional anchors
 * from 0 to 1 and keeps the position, point and mode as given.
 */
package com.baidu.mapapi.map;

import android.graphics.Point;
import android.view.ViewGroup;

import com.baidu.mapapi.model.LatLng;

public final class MapViewLayoutParams extends ViewGroup.LayoutParams {
    public static enum PositionMode {
        mapMode, absoluteMode
    }

    PositionMode mode;
    Point point;
    LatLng position;
    /**
     * Receives the Builder's level value, not the alignment flags.
     */
    int align;
    /**
     * Always 0, 0.5 or 1 after construction; anchorY below holds to the same three values.
     */
    float anchorX;
    float anchorY;

    /**
     * Each flag is a distinct bit, but the switches compare exact values, so a combination such as
     * ALIGN_LEFT | ALIGN_RIGHT takes the default branch.
     */
    public static final int ALIGN_LEFT = 0x0001;
    public static final int ALIGN_RIGHT = 0x0002;
    public static final int ALIGN_CENTER_HORIZONTAL = 0x0004;

    public static final int ALIGN_TOP = 0x0008;
    public static final int ALIGN_BOTTOM = 0x0010;
    public static final int ALIGN_CENTER_VERTICAL = 0x0020;

    // Unknown horizontal alignments fall back to a centered anchor, unknown vertical ones to the bottom
    MapViewLayoutParams(int width, int height, LatLng position, Point point, PositionMode mode, int anchorAlignX,
            int anchorAlignY, int align) {
        super(width, height);
        this.position = position;
        this.point = point;
        this.mode = mode;
        // For example, ALIGN_RIGHT gives anchorX 1, and a vertical flag passed here by mistake,
        // such as ALIGN_TOP, gives 0.5.
        switch (anchorAlignX) {
            case ALIGN_LEFT:
                anchorX = 0;
                break;
            case ALIGN_CENTER_HORIZONTAL:
                anchorX = 0.5F;
                break;
            case ALIGN_RIGHT:
                anchorX = 1;
                break;
            default:
                anchorX = 0.5F;

        }
        switch (anchorAlignY) {
            case ALIGN_TOP:
                anchorY = 0;
                break;
            case ALIGN_CENTER_VERTICAL:
                anchorY = 0.5F;
                break;
            case ALIGN_BOTTOM:
                anchorY = 1;
                break;
            default:
                anchorY = 1;

        }
        this.align = align;
    }

    public static final class Builder {
        private PositionMode mode = PositionMode.absoluteMode; // default is absolute mode
        private int anchorAlignX = ALIGN_CENTER_HORIZONTAL; // anchor x default is 0.5
        private int anchorAlignY = ALIGN_BOTTOM; // anchor y default is 1

        private LatLng position;
        private Point point;

        private int x;
        private int y;
        private int level;

        public MapViewLayoutParams build() {
            // Throws only when mapMode lacks a position or absoluteMode lacks a point; a null mode
            // yields false and skips the check entirely.
            boolean checkObject = (mode == PositionMode.mapMode ? position == null : (mode != PositionMode.absoluteMode ? false
                    : point == null));
            if (checkObject) {
                throw new IllegalStateException(
                        "if it is map mode, you must supply position info; else if it is absolute mode, you must supply the point info");
            }
            // The x and y values are passed as the layout width and height, and level is passed as
            // align.
            return new MapViewLayoutParams(x, y, position, point, mode, anchorAlignX, anchorAlignY, level);
        }

        public Builder setMode(PositionMode mode) {
            this.mode = mode;
            return this;
        }

        // Only a single horizontal and a single vertical alignment value are accepted; others are ignored
        public Builder setAlign(int alignX, int alignY) {
            // A rejected value leaves the earlier setting in place, which is center and bottom if
            // setAlign was never called.
            if ((alignX == ALIGN_LEFT || alignX == ALIGN_RIGHT || alignX == ALIGN_CENTER_HORIZONTAL)) {
                this.anchorAlignX = alignX;
            }
            if (alignY == ALIGN_TOP || alignY == ALIGN_BOTTOM || alignY == ALIGN_CENTER_VERTICAL) {
                this.anchorAlignY = alignY;
            }
            return this;
        }

        public Builder setPoint(Point point) {
            this.point = point;
            return this;
        }

        public Builder setX(int x) {
            this.x = x;
            return this;
        }

        public Builder setY(int y) {
            this.y = y;
            return this;
        }

        /**
         * Stored unchanged and handed to the constructor's align parameter on build().
         */
        public Builder setLevel(int level) {
            this.level = level;
            return this;
        }

        public Builder setPosition(LatLng position) {
            this.position = position;
            return this;
        }
    }
}
