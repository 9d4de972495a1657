// Stand-in for the Baidu map SDK's map controller (library not served). No engine, no rendering: it
// keeps what it is given (overlays, state set or animated to, flags, providers, location layer) and
// tells its state listeners when the state changes.
package com.baidu.platform.comapi.map;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Bundle;

import com.baidu.mapapi.map.FloorInfo;
import com.baidu.mapapi.model.LatLngBounds;

import java.util.ArrayList;
import java.util.List;

public class MapController {
    public float rotation;
    public float overlook;
    public final List<Bundle> overlays = new ArrayList<>();
    public final List<MapViewListener> stateListeners = new ArrayList<>();
    public OverlayBundleProvider overlayHitProvider;
    public LayerBundleProvider layerHitProvider;
    public MapState animatedTo;
    public int animationDuration;
    public String locationLayer;
    public Bundle locationIcons;
    public Bundle overlayItemLayer;
    public FloorInfo focusedFloor;
    public LatLngBounds mapBounds;
    public Bitmap compassIcon;
    public float[] zoomLevelRange;
    public boolean locationEnabled = true;
    public boolean animating;
    public boolean activeLayerEnabled;
    public boolean overlayItemEnabled;
    public boolean following;
    public boolean interactive = true;
    public boolean baseIndoorEnabled;
    public boolean trafficEnabled;
    public boolean satelliteEnabled;
    public boolean scrollEnabled = true;
    public boolean zoomEnabled = true;
    public boolean rotateGestureEnabled = true;
    public boolean overlookGestureEnabled = true;
    private MapState mapState = new MapState();
    private Point mapCenterPoint;

    public MapState getMapState() {
        return mapState.copy();
    }

    public void setMapState(MapState state) {
        mapState = state.copy();
        for (MapViewListener listener : new ArrayList<>(stateListeners)) {
            listener.onMapStateChanged();
        }
    }

    public void animateMapState(MapState state, int durationMs) {
        animatedTo = state;
        animationDuration = durationMs;
        setMapState(state);
    }

    public void animateTo(MapState state, int durationMs) {
        animateMapState(state, durationMs);
    }

    public void addMapStateListener(MapViewListener listener) {
        stateListeners.add(listener);
    }

    public void addOverlay(Bundle overlay) {
        overlays.add(overlay);
    }

    public void addOverlays(List<Bundle> batch) {
        overlays.addAll(batch);
    }

    public void removeOverlay(Bundle overlay) {
        for (Bundle kept : new ArrayList<>(overlays)) {
            if (String.valueOf(kept.getString("id")).equals(overlay.getString("id"))) {
                overlays.remove(kept);
            }
        }
    }

    public void clearOverlays() {
        overlays.clear();
    }

    public void setOverlayHitProvider(OverlayBundleProvider provider) {
        overlayHitProvider = provider;
    }

    public void setLayerHitProvider(LayerBundleProvider provider) {
        layerHitProvider = provider;
    }

    public void updateLocationLayer(String layerJson, Bundle icons) {
        locationLayer = layerJson;
        locationIcons = icons;
    }

    public boolean addOverlayItemLayer(Bundle layerConfig) {
        overlayItemLayer = layerConfig;
        overlayItemEnabled = true;
        return true;
    }

    public void setOverlayItemEnabled(boolean enabled) {
        overlayItemEnabled = enabled;
    }

    public void clearActiveLayer() {
    }

    public void setActiveLayerEnabled(boolean enabled) {
        activeLayerEnabled = enabled;
    }

    public FloorInfo getFocusedFloor() {
        return focusedFloor;
    }

    public boolean switchFloor(String floor, String buildingId) {
        return focusedFloor != null && focusedFloor.getFloors().contains(floor);
    }

    public String getMapCenterString() {
        return mapCenterPoint == null ? null : "{\"x\":" + mapCenterPoint.x + ",\"y\":" + mapCenterPoint.y + "}";
    }

    public boolean setMapCenterPoint(Point point) {
        if (point == null) {
            return false;
        }
        mapCenterPoint = point;
        return true;
    }

    public LatLngBounds getMapBounds() {
        return mapBounds;
    }

    public void setMapBounds(LatLngBounds bounds) {
        mapBounds = bounds;
    }

    public boolean isBusy() {
        return false;
    }

    public void requestRender() {
    }

    public void setAnimating(boolean animating) {
        this.animating = animating;
    }

    public void setCompassIcon(Bitmap icon) {
        compassIcon = icon;
    }

    public void setZoomLevelRange(float max, float min) {
        zoomLevelRange = new float[] {max, min};
    }

    public boolean isLocationEnabled() {
        return locationEnabled;
    }

    public boolean isInteractive() {
        return interactive;
    }

    public void setInteractive(boolean interactive) {
        this.interactive = interactive;
    }

    public boolean isFollowing() {
        return following;
    }

    public void setFollowing(boolean following) {
        this.following = following;
    }

    public boolean isBaseIndoorEnabled() {
        return baseIndoorEnabled;
    }

    public void setBaseIndoorEnabled(boolean enabled) {
        baseIndoorEnabled = enabled;
    }

    public boolean isTrafficEnabled() {
        return trafficEnabled;
    }

    public void setTrafficEnabled(boolean enabled) {
        trafficEnabled = enabled;
    }

    public boolean isSatelliteEnabled() {
        return satelliteEnabled;
    }

    public void setSatelliteEnabled(boolean enabled) {
        satelliteEnabled = enabled;
    }

    public void setScrollEnabled(boolean enabled) {
        scrollEnabled = enabled;
    }

    public void setZoomEnabled(boolean enabled) {
        zoomEnabled = enabled;
    }

    public boolean isRotateEnabled() {
        return rotateGestureEnabled;
    }

    public boolean isRotateGestureEnabled() {
        return rotateGestureEnabled;
    }

    public void setRotateGestureEnabled(boolean enabled) {
        rotateGestureEnabled = enabled;
    }

    public boolean isOverlookEnabled() {
        return overlookGestureEnabled;
    }

    public boolean isOverlookGestureEnabled() {
        return overlookGestureEnabled;
    }

    public void setOverlookGestureEnabled(boolean enabled) {
        overlookGestureEnabled = enabled;
    }
}
