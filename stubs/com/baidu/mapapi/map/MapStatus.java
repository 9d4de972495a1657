// Stand-in for the Baidu map SDK's MapStatus (library not served): the camera (rotate, target,
// overlook, zoom, targetScreen). A built status leaves unset values (NaN, null) as the map has them.
package com.baidu.mapapi.map;

import android.graphics.Point;
import android.os.Parcel;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.MapProjection;
import com.baidu.mapapi.model.projection.MercatorPoint;
import com.baidu.platform.comapi.map.MapState;

public final class MapStatus {
    public final float rotate;
    public final LatLng target;
    public final float overlook;
    public final float zoom;
    public final Point targetScreen;

    MapStatus(float rotate, LatLng target, float overlook, float zoom, Point targetScreen) {
        this.rotate = rotate;
        this.target = target;
        this.overlook = overlook;
        this.zoom = zoom;
        this.targetScreen = targetScreen;
    }

    MapStatus(Parcel parcel) {
        this(parcel.readFloat(), new LatLng(parcel.readDouble(), parcel.readDouble()), parcel.readFloat(),
                parcel.readFloat(), new Point(parcel.readInt(), parcel.readInt()));
    }

    static MapStatus fromMapState(MapState state) {
        return new MapStatus(state.rotation, MapProjection.fromMercator(state.centerX, state.centerY),
                state.overlook, state.level, state.targetScreen);
    }

    MapState applyTo(MapState state) {
        if (!Float.isNaN(rotate)) {
            state.rotation = rotate;
        }
        if (!Float.isNaN(overlook)) {
            state.overlook = overlook;
        }
        if (!Float.isNaN(zoom)) {
            state.level = zoom;
        }
        if (target != null) {
            MercatorPoint center = MapProjection.toMercator(target);
            state.centerX = center.getX();
            state.centerY = center.getY();
        }
        if (targetScreen != null) {
            state.targetScreen = targetScreen;
        }
        return state;
    }

    public static final class Builder {
        private float rotate = Float.NaN;
        private LatLng target;
        private float overlook = Float.NaN;
        private float zoom = Float.NaN;
        private Point targetScreen;

        public Builder rotate(float rotate) {
            this.rotate = rotate;
            return this;
        }

        public Builder target(LatLng target) {
            this.target = target;
            return this;
        }

        public Builder overlook(float overlook) {
            this.overlook = overlook;
            return this;
        }

        public Builder zoom(float zoom) {
            this.zoom = zoom;
            return this;
        }

        public Builder targetScreen(Point targetScreen) {
            this.targetScreen = targetScreen;
            return this;
        }

        public MapStatus build() {
            return new MapStatus(rotate, target, overlook, zoom, targetScreen);
        }
    }
}
