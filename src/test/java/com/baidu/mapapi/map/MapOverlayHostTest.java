package com.baidu.mapapi.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Bundle;
import android.view.View;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.platform.comapi.map.MapController;
import com.baidu.platform.comapi.map.TextureMapEngine;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MapOverlayHostTest {
    private static final LatLng BEIJING = new LatLng(39.9042, 116.4074);
    private static final LatLng SHANGHAI = new LatLng(31.2304, 121.4737);
    private final Context context = RuntimeEnvironment.getApplication();
    private final TextureMapEngine engine = new TextureMapEngine();
    private final MapController control = engine.getController();
    private MapOverlayHost host;

    @Before
    public void setUp() {
        host = new MapOverlayHost(engine);
        // Set directly because view popups are added as children of this map view.
        host.textureMapView = new TextureMapView(context);
    }

    @Test
    public void addsAndRemovesOverlaysAndMarkers() {
        Marker marker = (Marker) host.addOverlay(new MarkerOptions().position(BEIJING));
        // The null entry is skipped: three options in, two overlays out.
        List<Overlay> added = host.addOverlays(Arrays.asList(new CircleOptions().setCenter(SHANGHAI).setRadius(500),
                null, new DotOptions().setCenter(SHANGHAI)));
        assertEquals(2, added.size());
        assertEquals(3, control.overlays.size());
        // First corner is the north-east one: 39.5 to 40.5 N, 116 to 117 E.
        LatLngBounds aroundBeijing = new LatLngBounds(new LatLng(40.5, 117), new LatLng(39.5, 116));
        assertEquals(Arrays.asList(marker), host.getOverlaysInBounds(aroundBeijing));
        // The circle and dot centres lie inside these bounds, yet nothing comes back, so only
        // markers are matched.
        assertTrue(host.getOverlaysInBounds(new LatLngBounds(new LatLng(32, 122), new LatLng(31, 121))).isEmpty());

        marker.remove();
        assertEquals(2, control.overlays.size());
        // With no markers left the result is null, not the empty list returned when markers exist
        // outside the bounds.
        assertNull(host.getOverlaysInBounds(aroundBeijing));
        host.clear();
        assertTrue(control.overlays.isEmpty());
    }

    @Test
    public void showsOnePopupAtATime() {
        View view = new View(context);
        view.setMinimumWidth(40);
        view.setMinimumHeight(20);
        host.showPopup(new Popup(view, BEIJING, -30));
        assertSame(view, host.textureMapView.getChildAt(0));
        MapViewLayoutParams params = (MapViewLayoutParams) view.getLayoutParams();
        assertEquals(MapViewLayoutParams.PositionMode.mapMode, params.mode);
        assertSame(BEIJING, params.position);
        assertEquals(-30, params.align);
        // Integer.MAX_VALUE puts the popup above every other overlay.
        assertEquals(Integer.MAX_VALUE, host.popupOverlay.zIndex);
        // The view is rendered to a bitmap whose width comes from setMinimumWidth(40).
        assertEquals(40, host.popupOverlay.icon.bitmap.getWidth());
        assertEquals("popup", control.overlays.get(0).getString("type"));

        BitmapDescriptor icon = BitmapDescriptorFactory.fromBitmap(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        host.showPopup(new Popup(icon, SHANGHAI, 0));
        // A bitmap popup replaces the view popup, so the child view is removed.
        assertEquals(0, host.textureMapView.getChildCount());
        // Still one overlay: showPopup replaces, it does not add.
        assertEquals(1, control.overlays.size());
        assertSame(SHANGHAI, host.popupOverlay.getPosition());
        host.clearPopup();
        assertTrue(control.overlays.isEmpty());
    }

    @Test
    public void hitTestsGoThroughTheProviders() {
        // No overlay items yet, so any hit test gives null.
        assertNull(control.overlayHitProvider.getOverlayBundle(10, 20, 15));
        OverlayItem item = new OverlayItem() {
            @Override
            public OverlayHitResult hitTest(int x, int y, int level) {
                return x == 10 ? new OverlayHitResult("shop", 4) : null;
            }
        };
        assertSame(item, host.addOverlayItem(new OverlayItemOptions(item, new Bundle())));
        // The hit result arrives as a Bundle under keys "id" and "index".
        Bundle hit = control.overlayHitProvider.getOverlayBundle(10, 20, 15);
        assertEquals("shop", hit.getString("id"));
        assertEquals(4, hit.getInt("index"));
        assertNull(control.overlayHitProvider.getOverlayBundle(11, 20, 15));

        InteractiveLayer layer = new InteractiveLayer() {
            @Override
            public OverlayHitResult hitTest(int x, int y, int level) {
                return new OverlayHitResult("layer", level);
            }
        };
        host.setActiveOverlay(layer);
        assertTrue(control.activeLayerEnabled);
        // The layer echoes level as index, so 16 here shows the level reached hitTest.
        assertEquals(16, control.layerHitProvider.getLayerBundle(1, 2, 16, context).getInt("index"));
        host.clearActiveOverlay(layer);
        assertFalse(control.activeLayerEnabled);
        assertNull(control.layerHitProvider.getLayerBundle(1, 2, 16, context));
    }

    @Test
    public void locationDataAndConfigurationReachTheLocationLayer() throws Exception {
        host.setLocationData(new LocationData.Builder().setLatitude(60).setLongitude(90).setAccuracy(100)
                .setDirection(270).build());
        JSONObject item = new JSONObject(control.locationLayer).getJSONArray("data").getJSONObject(0);
        // EPSG:3857 of (60 N, 90 E); 100 m at 60 N spans 100 / cos 60 = 200 map units.
        assertEquals(10018754.171, item.getDouble("ptx"), 0.01);
        assertEquals(8399737.890, item.getDouble("pty"), 0.01);
        assertEquals(200, item.getDouble("radius"), 0.01);
        // Before any configuration the direction field is -1, although 270 was set.
        assertEquals(-1, item.getDouble("direction"), 0);

        host.animateEnabled = true;
        BitmapDescriptor icon = BitmapDescriptorFactory.fromBitmap(Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888));
        host.setLocationConfig(new LocationConfiguration(LocationConfiguration.LocationMode.COMPASS, true, icon));
        JSONArray data = new JSONObject(control.locationLayer).getJSONArray("data");
        assertEquals(2, data.length());
        // In COMPASS mode the 270 set earlier shows up as -90.
        assertEquals(-90, data.getJSONObject(0).getDouble("direction"), 0);
        assertEquals(1, control.locationIcons.getParcelableArray("icondata").length);
        // The animation rotates the map to the set direction and overlooks at -45.
        assertEquals(270, control.animatedTo.rotation, 0);
        assertEquals(-45, control.animatedTo.overlook, 0);
        assertEquals(300, control.animationDuration);
        // The map target follows the location, latitude 60.
        assertEquals(60, host.getMapStatus().target.latitude, 1e-9);
    }

    @Test
    public void movesTheMapStatus() {
        List<MapStatus> seen = new ArrayList<>();
        host.setMapStatusChangeListener(new MapOverlayHost.OnMapStatusChangeListener() {
            public void onMapStatusChangeStart(MapStatus status) {}
            public void onMapStatusChange(MapStatus status) { seen.add(status); }
            public void onMapStatusChangeFinish(MapStatus status) {}
        });
        host.setMapStatus(MapStatusUpdateFactory.fromStatus(new MapStatus.Builder().target(SHANGHAI).zoom(15).build()));
        // onMapStatusChange receives the new status, zoom 15 included.
        assertEquals(15, seen.get(0).zoom, 0);
        assertEquals(SHANGHAI.latitude, host.getMapStatus().target.latitude, 1e-9);
        assertEquals(SHANGHAI.longitude, host.getMapStatus().target.longitude, 1e-9);

        host.animateEnabled = true;
        host.animateMapStatus(MapStatusUpdateFactory.fromStatus(new MapStatus.Builder().rotate(30).build()));
        assertEquals(300, control.animationDuration);
        assertEquals(30, host.getMapStatus().rotate, 0);
        // A rotate-only update keeps the zoom from the previous step.
        assertEquals(15, host.getMapStatus().zoom, 0);

        LatLngBounds bounds = new LatLngBounds(new LatLng(1, 3), new LatLng(-1, 1));
        host.zoomToBounds(bounds);
        // The same instance is kept, not a copy.
        assertSame(bounds, host.getMapBounds());
        // Centre of (1, 3) and (-1, 1) is latitude 0, longitude 2.
        assertEquals(0, host.getMapStatus().target.latitude, 1e-9);
        assertEquals(2, host.getMapStatus().target.longitude, 1e-9);

        host.setMapCenter(new Point(120, 300));
        // Point compares by value, so a new Point can be checked against the result.
        assertEquals(new Point(120, 300), host.getMapCenter());
    }
}
