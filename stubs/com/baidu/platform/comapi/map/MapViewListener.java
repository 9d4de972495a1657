// Stand-in for the Baidu map SDK's map view listener (library not served): the engine's callbacks,
// each a no-op unless overridden.
package com.baidu.platform.comapi.map;

import android.graphics.Bitmap;
import android.view.MotionEvent;

import com.baidu.mapapi.model.projection.MercatorPoint;

import javax.microedition.khronos.opengles.GL10;

public interface MapViewListener {
    default void onMapStateChanged() {}
    default void onBitmapReady(Bitmap bitmap) {}
    default void onMapClick(MercatorPoint point) {}
    default void onLabelClick(String label) {}
    default void onDrawFrame(GL10 gl, MapState state) {}
    default void onVisibilityChanged(boolean visible) {}
    default void onMapLoaded() {}
    default void onMapDoubleClick(MercatorPoint point) {}
    default boolean onLabelLongClick(String label) { return false; }
    default void onMapRendered() {}
    default void onMapLongClick(MercatorPoint point) {}
    default void onMapStateChangeStart(MapState state) {}
    default void onMapIdle() {}
    default void onMapPress(MercatorPoint point) {}
    default void onMapStateChanging(MapState state) {}
    default void onMapDestroyed() {}
    default void onMapRelease(MercatorPoint point) {}
    default void onMapStateChangeFinish(MapState state) {}
    default void onTouchEvent(MotionEvent event) {}
}
