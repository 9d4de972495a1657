/*
 * Connects the public map API to a platform map controller and keeps a local record of what has
 * been handed to it. The instance wraps either a texture-view engine or a GL-surface engine, and
 * mapViewType decides which view receives popup views and padding. Overlays are built from their
 * options, serialized to Bundles and pushed to the controller, and copies are kept in local lists.
 * At most one popup marker, one active interactive layer and one overlay item exist at a time.
 * Camera updates are resolved against the current MapStatus, and location data plus its
 * configuration are serialized to JSON and can also move the camera.
 */
package com.baidu.mapapi.map;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.mapapi.model.ParcelItem;
import com.baidu.mapapi.model.MapProjection;
import com.baidu.mapapi.model.projection.MercatorPoint;
import com.baidu.mapapi.util.MapConfig;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import javax.microedition.khronos.opengles.GL10;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MapOverlayHost {
	private static final String TAG = MapOverlayHost.class.getSimpleName();
	/**
	 * Location modes for getLocationMode and setLocationMode; a non-interactive controller reads
	 * back as MODE_COMPASS even when following is also set.
	 */
	public static final int MODE_NORMAL = 1;
	public static final int MODE_FOLLOWING = 2;
	public static final int MODE_COMPASS = 3;

	/**
	 * overlays holds only markers and is what getOverlaysInBounds scans, allOverlays holds every
	 * overlay added here including the popup marker, and animatedOverlays holds markers whose
	 * icons list is non-empty; initView makes all three CopyOnWriteArrayList so they can be
	 * iterated while being modified.
	 */
	List<Marker> overlays;
	List<Overlay> allOverlays;
	List<Marker> animatedOverlays;
	/**
	 * Guarded by activeOverlayLock in setActiveOverlay and clearActiveOverlay; while set, its host
	 * points back to this object.
	 */
	InteractiveLayer activeOverlay;
	/**
	 * currentPopup, popupOverlay and popupView describe the single popup shown by showPopup and
	 * are reset together by clearPopup.
	 */
	Popup currentPopup;
	Marker popupOverlay;
	View popupView;
	MapView glMapView;
	SurfaceMapView mapSurfaceView;
	TextureMapView textureMapView;
	/**
	 * Screen point used as the base for padding math; starts at 40 density-scaled pixels on each
	 * axis and changes only when setMapCenter is accepted by the controller.
	 */
	private Point mapCenterPoint;
	com.baidu.platform.comapi.map.MapController mapControl;
	CopyOnWriteArrayList<OnOverlayTapListener> overlayTapListeners = new CopyOnWriteArrayList<OnOverlayTapListener>();
	CopyOnWriteArrayList<OnGestureListener> gestureListeners = new CopyOnWriteArrayList<OnGestureListener>();
	Lock activeOverlayLock = new ReentrantLock();
	Lock popupLock = new ReentrantLock();
	/**
	 * When false, animateMapStatusWithDuration applies the new state at once instead of animating
	 * it.
	 */
	boolean animateEnabled;
	private boolean baseIndoorEnabled;
	/**
	 * Cached gesture preferences, set from the controller in initView and by the setters;
	 * setLocationMode restores them when leaving compass mode, which switches the gestures off on
	 * the controller without touching these fields.
	 */
	private boolean rotateEnabled;
	private boolean overlookEnabled;
	private com.baidu.platform.comapi.map.TextureMapEngine platformTextureMap;
	private com.baidu.platform.comapi.map.GLMapEngine platformGLMap;
	com.baidu.platform.comapi.map.MapViewType mapViewType;
	private LayerManager layerManager;
	OverlayItem currentOverlayItem;
	private Overlay.Listener overlayEventListener;

	/**
	 * Both constructors take the controller from the engine before initView runs, because initView
	 * registers listeners on it without a null check.
	 */
	MapOverlayHost(com.baidu.platform.comapi.map.TextureMapEngine map) {
		platformTextureMap = map;
		mapControl = platformTextureMap.getController();
		mapViewType = com.baidu.platform.comapi.map.MapViewType.TextureView;
		initView();
	}

	MapOverlayHost(com.baidu.platform.comapi.map.GLMapEngine map) {
		platformGLMap = map;
		mapControl = platformGLMap.getController();
		mapViewType = com.baidu.platform.comapi.map.MapViewType.GLSurfaceView;
		initView();
	}

	/**
	 * Does nothing unless the given layer is the current one, so a stale caller cannot tear down a
	 * layer that has already been replaced.
	 */
	void clearActiveOverlay(InteractiveLayer overlay) {
		activeOverlayLock.lock();
		try {
			if ((activeOverlay == null) || (mapControl == null)) {
				return;
			}
			if (overlay == activeOverlay) {
				// Same teardown order as setActiveOverlay: detach and release the layer and drop
				// its host link, clear the controller's layer, and only then disable active-layer
				// handling.
				activeOverlay.detach();
				activeOverlay.release();
				activeOverlay.host = null;
				mapControl.clearActiveLayer();
				activeOverlay = null;
				mapControl.setActiveLayerEnabled(false);
			}
		} finally {
			activeOverlayLock.unlock();
		}
	}

	/**
	 * If a popup is shown, removes its view from whichever map view matches mapViewType and
	 * removes the popup marker from the map; if none is shown, does nothing.
	 */
	public void clearPopup() {
		if (currentPopup != null) {
			if (currentPopup.view != null) {
				switch (mapViewType) {
				case TextureView:
					if (textureMapView != null) {
						textureMapView.removeView(popupView);
					}
					break;
				case GLSurfaceView:
					if (platformGLMap != null) {
						glMapView.removeView(popupView);
					}
					break;
				}
				popupView = null;
			}
			currentPopup = null;
			popupOverlay.remove();
			popupOverlay = null;
		}
	}

	public FloorInfo getFocusedFloor() {
		return mapControl.getFocusedFloor();
	}

	public boolean isBaseIndoorEnabled() {
		return mapControl.isBaseIndoorEnabled();
	}

	public final boolean isRotateEnabled() {
		if (mapControl == null) {
			return false;
		}

		return mapControl.isRotateEnabled();
	}

	public final boolean isOverlookEnabled() {
		if (mapControl == null) {
			return false;
		}

		return mapControl.isOverlookEnabled();
	}

	public final MapStatus getMapStatus() {
		return mapControl == null ? null : MapStatus.fromMapState(mapControl.getMapState());
	}

	public final LatLngBounds getMapBounds() {
		return mapControl == null ? null : mapControl.getMapBounds();
	}

	/**
	 * The checks run in order: without a controller the result is MODE_NORMAL, a non-interactive
	 * controller gives MODE_COMPASS, and a following one gives MODE_FOLLOWING.
	 */
	public final int getLocationMode() {
		int mode = MODE_NORMAL;
		if (mapControl != null) {
			if (!mapControl.isInteractive()) {
				mode = MODE_COMPASS;
			} else if (mapControl.isFollowing()) {
				mode = MODE_FOLLOWING;
			}
		}
		return mode;
	}

	public final float getRotation() {
		if (mapControl == null) {
			return 0;
		}
		return mapControl.rotation;
	}

	public final float getOverlook() {
		if (mapControl == null) {
			return 0;
		}
		return mapControl.overlook;
	}

	public final LocationLayer getLocationLayer() {
		return locationLayer;
	}

	public final LayerManager getOverlayManager() {
		return layerManager;
	}

	public final boolean isTrafficEnabled() {
		if (mapControl == null) {
			return false;
		}
		return mapControl.isTrafficEnabled();
	}

	public final boolean isLocationEnabled() {
		if (mapControl == null) {
			return false;
		}
		return mapControl.isLocationEnabled();
	}

	public final LocationData getLocationData() {
		return locationData;
	}

	public final LocationConfiguration getLocationConfig() {
		return locationConfig;
	}

	public final Point getMapCenter() {
		// The controller reports the center as a JSON-like string, which parsePoint turns into a
		// Point; an empty string yields null.
		return mapControl == null ? null : parsePoint(mapControl.getMapCenterString());
	}

	public final boolean isSatelliteEnabled() {
		if (mapControl == null) {
			return false;
		}
		return mapControl.isSatelliteEnabled();
	}

	// Parses a string of the form {"x":..,"y":..}; missing coordinates stay 0.
	private Point parsePoint(String res) {
		Point cp;
		if (TextUtils.isEmpty(res)) {
			cp = null;
		} else {
			// For example, {"x":12,"y":34} loses its braces, splits into "x":12 and "y":34, and
			// after the quotes are removed gives Point(12, 34); keys other than x and y are
			// ignored.
			String[] pre = res.replaceAll("^\\{", "").replaceAll("\\}$", "")
					.split(",");
			int x = 0;
			int y = 0;
			for (String posi : pre) {
				String[] str = posi.replaceAll("\"", "").split(":");
				if ("x".equals(str[0])) {
					x = Integer.valueOf(str[1]);
				}
				if ("y".equals(str[0])) {
					y = Integer.valueOf(str[1]);
				}
			}
			cp = new Point(x, y);
		}

		return cp;
	}

	/**
	 * Builds every overlay first and then sends the Bundles to the controller in batches; null
	 * options are skipped and get no entry in the returned list.
	 */
	public final List<Overlay> addOverlays(List<OverlayOptions> options) {
		if (options == null) {
			return null;
		}

		List<Overlay> overlays = new ArrayList<Overlay>();
		// Sized for every option including nulls, so trailing slots can stay null; the batching
		// loop filters them out.
		Bundle[] allbundles = new Bundle[options.size()];
		int bundleCount = 0;
		for (OverlayOptions option : options) {
			if (option != null) {
				Bundle bundle = new Bundle();
				Overlay overlay = option.toOverlay();

				overlay.listener = overlayEventListener;

				if (overlay instanceof Marker) {
					Marker o = (Marker) overlay;
					// A marker with a non-empty icons list is tracked as animated and switches
					// controller animation on, so its frames keep being redrawn.
					if ((o.icons != null) && (o.icons.size() != 0)) {
						animatedOverlays.add(o);
						if (mapControl != null) {
							mapControl.setAnimating(true);
						}

					}
					this.overlays.add(o);
				}
				allOverlays.add(overlay);
				overlays.add(overlay);
				overlay.writeToBundle(bundle);
				allbundles[(bundleCount++)] = bundle;
			}
		}

		// Bundles are handed to the controller in batches of at most 400.
		int count = allbundles.length / 400;

		// With 850 bundles, count is 2 and the batches hold 400, 400 and 50 bundles; with exactly
		// 400, count is 1 and the second pass sends an empty list.
		for (int k = 0; k < count + 1; k++) {
			List<Bundle> temlbundles = new ArrayList<Bundle>();
			for (int m = 0; (m < 400) && (k * 400 + m < allbundles.length); m++) {
				if (allbundles[(k * 400 + m)] != null) {
					temlbundles.add(allbundles[(k * 400 + m)]);
				}
			}
			if (mapControl != null) {
				mapControl.addOverlays(temlbundles);
			}
		}
		return overlays;
	}

	/**
	 * Resolves the update against the current public MapStatus, then writes the result into the
	 * controller's own state object, which setMapState or animateMapState then applies.
	 */
	private com.baidu.platform.comapi.map.MapState toPlatformStatus(MapStatusUpdate update) {
		if (mapControl == null) {
			return null;
		}

		com.baidu.platform.comapi.map.MapState builder = mapControl.getMapState();
		return update.resolve(mapControl, this.getMapStatus()).applyTo(builder);
	}

	/**
	 * Runs once from either constructor. It creates the lists, the default center and the layer
	 * manager, then registers the state listener and both hit providers on the controller.
	 */
	private void initView() {
		allOverlays = new CopyOnWriteArrayList<Overlay>();
		animatedOverlays = new CopyOnWriteArrayList<Marker>();
		overlays = new CopyOnWriteArrayList<Marker>();
		// Density scaling keeps the default center offset at the same physical size on every
		// screen.
		int paddingX = (int) (40 * MapConfig.getDensity());
		int paddingY = (int) (40 * MapConfig.getDensity());
		mapCenterPoint = new Point(paddingX, paddingY);

		layerManager = new LayerManager(mapControl);
		overlayEventListener = new OverlayChangeHandler(this);

		MapStateHandler msc = new MapStateHandler(this);

		mapControl.addMapStateListener(msc);

		OverlayHitProvider oc = new OverlayHitProvider(this);
		mapControl.setOverlayHitProvider(oc);
		LayerHitProvider lc = new LayerHitProvider(this);
		mapControl.setLayerHitProvider(lc);
		// Reads the controller's current gesture flags so that setLocationMode can later restore
		// them.
		rotateEnabled = mapControl.isRotateGestureEnabled();
		overlookEnabled = mapControl.isOverlookGestureEnabled();

	}

	/**
	 * Sends location data to the controller as JSON and then, depending on the mode, moves the
	 * camera; nothing happens when either argument is null or the location layer is off.
	 */
	private final void updateLocation(LocationData data,
			LocationConfiguration config) {

		if ((data == null) || (config == null)) {
			return;
		}

		if (!isLocationEnabled()) {
			return;
		}

		JSONObject option = new JSONObject();
		JSONArray data2 = new JSONArray();
		JSONObject dataItem = new JSONObject();
		JSONObject dataItem2 = new JSONObject();

		// Position and accuracy radius are sent in Mercator map units, not degrees or meters.
		LatLng latLng = new LatLng(data.latitude, data.longitude);
		MercatorPoint mcp = MapProjection.toMercator(latLng);

		try {
			option.put("type", 0);
			dataItem.put("ptx", mcp.getX());
			dataItem.put("pty", mcp.getY());
			dataItem.put("radius", (float) MapProjection.metersToMapUnits(latLng, (int) data.accuracy));

			// Normalized to [-180, 180]; -1 when the direction is not shown.
			float direction = data.direction;
			// Java's % keeps the sign of the dividend, so 270 becomes 270 and then -90, -270
			// becomes 90, and 540 becomes 180, which stays as is.
			if (config.enableDirection) {
				direction = (data.direction % 360);
				if (direction > 180.0f) {
					direction -= 360.0f;
				} else if (direction < -180.0f) {
					direction += 360.0f;
				}
			} else {
				direction = -1.0f;
			}

			dataItem.put("direction", direction);
			dataItem.put("iconarrownor", "NormalLocArrow");
			dataItem.put("iconarrownorid", 28);
			dataItem.put("iconarrowfoc", "FocusLocArrow");
			dataItem.put("iconarrowfocid", 29);
			dataItem.put("lineid", config.accuracyCircleStrokeColor);
			dataItem.put("areaid", config.accuracyCircleFillColor);

			data2.put(dataItem);

			// Compass mode adds a second item at the same point with zero radius and zero
			// direction to draw the direction wheel.
			if (config.mode == LocationConfiguration.LocationMode.COMPASS) {

				dataItem2.put("ptx", mcp.getX());
				dataItem2.put("pty", mcp.getY());
				dataItem2.put("radius", 0);
				dataItem2.put("direction", 0);
				dataItem2.put("iconarrownor", "direction_wheel");
				dataItem2.put("iconarrownorid", 54);
				dataItem2.put("iconarrowfoc", "direction_wheel");
				dataItem2.put("iconarrowfocid", 54);
				data2.put(dataItem2);

			}

			option.put("data", data2);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		List<BitmapDescriptor> bitmaps = null;
		Bundle bundle = null;

		// A custom icon is sent as raw pixel bytes with its size; without one, the Bundle stays
		// null.
		if (config.icon != null) {
			bitmaps = new ArrayList<BitmapDescriptor>();
			bitmaps.add(config.icon);
			bundle = new Bundle();
			List<ParcelItem> items = new ArrayList<ParcelItem>();
			for (BitmapDescriptor descriptor : bitmaps) {
				ParcelItem item = new ParcelItem();
				Bundle nowBundle = new Bundle();
				Bitmap bitmap = descriptor.bitmap;
				// Four bytes per pixel, so a 32x32 bitmap needs a 4096-byte buffer;
				// copyPixelsToBuffer needs the buffer to be large enough for the bitmap's pixels.
				ByteBuffer buffer = ByteBuffer.allocate(4 * bitmap.getWidth()
						* bitmap.getHeight());
				bitmap.copyPixelsToBuffer(buffer);
				byte[] bitmapBytes = buffer.array();
				nowBundle.putByteArray("imgdata", bitmapBytes);
				// The descriptor's hashCode serves as the image key, so the same descriptor object
				// always maps to the same key.
				nowBundle.putInt("imgindex", descriptor.hashCode());
				nowBundle.putInt("imgH", bitmap.getHeight());
				nowBundle.putInt("imgW", bitmap.getWidth());
				item.setBundle(nowBundle);
				items.add(item);

			}

			if (items.size() > 0) {
				ParcelItem[] itemArray = new ParcelItem[items.size()];
				for (int j = 0; j < items.size(); j++) {
					itemArray[j] = items.get(j);
				}
				bundle.putParcelableArray("icondata", itemArray);
			}

		}
		if (mapControl != null) {
			mapControl.updateLocationLayer(option.toString(), bundle);

		}

		// Compass mode rotates to the reported heading and tilts to -45 while keeping zoom and
		// screen anchor; following mode only recenters and keeps zoom, rotation, overlook and
		// anchor; any other mode leaves the camera alone.
		switch (config.mode) {
		case COMPASS:
			animateMapStatus(MapStatusUpdateFactory.fromStatus(new MapStatus.Builder()
					.rotate(data.direction)
					.overlook(-45)
					.target(new LatLng(data.latitude,
							data.longitude))
					.targetScreen(this.getMapStatus().targetScreen)
					.zoom(this.getMapStatus().zoom)
					.build()));
			break;
		case FOLLOWING:
			animateMapStatus(MapStatusUpdateFactory.fromStatus(new MapStatus.Builder()
					.target(new LatLng(data.latitude,
							data.longitude))
					.zoom(this.getMapStatus().zoom)
					.rotate(this.getMapStatus().rotate)
					.overlook(this.getMapStatus().overlook)
					.targetScreen(this.getMapStatus().targetScreen)
					.build()));
			break;
		}
	}

	/**
	 * Validates in order: empty arguments, then a building id that differs from the focused
	 * building, then a floor missing from that building's list; only after all three pass is the
	 * controller asked to switch.
	 */
	public FloorInfo.SwitchResult switchFloor(String targetFloor,
			String targetID) {
		if (TextUtils.isEmpty(targetFloor) || TextUtils.isEmpty(targetID)) {
			return FloorInfo.SwitchResult.FLOOR_INFO_ERROR;
		}
		FloorInfo focuedFloorInfo = getFocusedFloor();

		if (!targetID.equals(focuedFloorInfo.buildingId)) {
			return FloorInfo.SwitchResult.FOCUSED_ID_ERROR;
		}
		List<String> targetFloorList = focuedFloorInfo.getFloors();
		if ((targetFloorList == null) || (!targetFloorList.contains(targetFloor))) {
			return FloorInfo.SwitchResult.FLOOR_OVERLFLOW;
		}
		if (mapControl.switchFloor(targetFloor, targetID)) {
			return FloorInfo.SwitchResult.SWITCH_OK;
		}
		return FloorInfo.SwitchResult.SWITCH_ERROR;
	}

	/**
	 * Single-overlay version of addOverlays: the Bundle goes to the controller right away, and the
	 * overlay is recorded in allOverlays even when there is no controller.
	 */
	public final Overlay addOverlay(OverlayOptions option) {
		if (option == null) {
			return null;
		}

		Overlay overlay = option.toOverlay();

		overlay.listener = overlayEventListener;

		if (overlay instanceof Marker) {
			Marker o = (Marker) overlay;
			if ((o.icons != null) && (o.icons.size() != 0)) {
				animatedOverlays.add(o);
				if (mapControl != null) {
					mapControl.setAnimating(true);
				}
			}
			overlays.add(o);
		}
		Bundle bundle = new Bundle();
		overlay.writeToBundle(bundle);
		if (mapControl != null) {
			mapControl.addOverlay(bundle);
		}

		allOverlays.add(overlay);

		return overlay;
	}

	/**
	 * Detaches any previous item first, so only one item is ever attached; returns null when the
	 * controller rejects the layer configuration or is missing.
	 */
	public OverlayItem addOverlayItem(
			OverlayItemOptions item) {
		if (item == null) {
			return null;
		}
		if (currentOverlayItem != null) {
			currentOverlayItem.detach();
			currentOverlayItem.host = null;
		}
		if (mapControl != null) {
			boolean isRetained = mapControl.addOverlayItemLayer(item.getLayerConfig());
			if (!isRetained) {
				return null;
			}
			currentOverlayItem = item.createItem(this);
			return currentOverlayItem;
		}
		return null;
	}

	/**
	 * Tests only each marker's position against the bounds, and only markers are considered;
	 * returns null rather than an empty list when there is no map status or no markers at all.
	 */
	public List<Marker> getOverlaysInBounds(LatLngBounds bounds) {
		MapStatus status = getMapStatus();
		if (status == null) {
			return null;
		}
		List<Marker> overlayList = new ArrayList<Marker>();
		if (overlays.size() == 0) {
			return null;
		} else {
			for (Marker mOverlay : overlays) {
				LatLng center = mOverlay.getPosition();
				if (bounds.contains(center)) {
					overlayList.add(mOverlay);
				}
			}
		}

		return overlayList;
	}

	void redraw() {
		if (mapControl != null) {
			mapControl.requestRender();
		}
	}

	/**
	 * Stores the listener and requests a capture limited to rect; setMapCaptureListener does the
	 * same with a null rect.
	 */
	public final void setCaptureArea(Rect rect, OnMapCaptureListener c) {
		this.mapCaptureListener = c;
		switch (mapViewType) {
		case TextureView:
			if (platformTextureMap != null) {
				platformTextureMap.requestCapture("anything", rect);
			}
			break;
		case GLSurfaceView:
			if (platformGLMap != null) {
				platformGLMap.requestCapture("anything", rect);
			}
			break;
		}
	}

	/**
	 * popupLock is the lock used here, not a lock on the popup fields.
	 */
	void removeOverlayItem(OverlayItem item) {
		popupLock.lock();
		try {
			if ((item != null) && (currentOverlayItem == item)) {

				item.detach();
				item.host = null;

				if (mapControl != null) {
					mapControl.setOverlayItemEnabled(false);
				}
			}
		} finally {
			// Runs in finally, so currentOverlayItem is cleared whatever item was passed in, even
			// null or one that is not current.
			currentOverlayItem = null;
			popupLock.unlock();
		}

	}

	public final void setFloorSwitchListener(OnFloorSwitchListener onFloorSwitchListener) {
		this.floorSwitchListener = onFloorSwitchListener;
	}

	public final void setMapGestureListener(OnMapGestureListener onMapGestureListener) {
		this.mapGestureListener = onMapGestureListener;
	}

	public final void setMapClickListener(OnMapClickListener onMapClickListener) {
		this.mapClickListener = onMapClickListener;
	}

	public final void setMapDrawListener(OnMapDrawListener onMapDrawListener) {
		this.mapDrawListener = onMapDrawListener;
	}

	public void setMapLoadedListener(OnMapLoadedListener onMapLoadedListener) {
		this.mapLoadedListener = onMapLoadedListener;
	}

	public final void setMapLongClickListener(OnMapLongClickListener onMapLongClickListener) {
		this.mapLongClickListener = onMapLongClickListener;
	}

	public final void setMapStatusChangeListener(OnMapStatusChangeListener onMapStatusChangeListener) {
		this.mapStatusChangeListener = onMapStatusChangeListener;
	}

	public final void setTouchEventListener(OnTouchEventListener listener) {
		this.touchEventListener = listener;
	}

	/**
	 * Null and duplicate listeners are ignored; the copy-on-write list lets listeners be iterated
	 * while others are added or removed.
	 */
	public final void addOverlayTapListener(OnOverlayTapListener overlayTapListener) {
		if ((overlayTapListener == null)
				|| (overlayTapListeners.contains(overlayTapListener))) {
			return;
		}

		overlayTapListeners.add(overlayTapListener);
	}

	public final void setOverlayClickListener(OnOverlayClickListener onOverlayClickListener) {
		overlayClickListener = onOverlayClickListener;
	}

	public final void setDrawInterceptor(DrawInterceptor drawInterceptor) {
		this.drawInterceptor = drawInterceptor;
	}

	/**
	 * Unlike tap listeners, gesture listeners are not checked for duplicates, so adding one twice
	 * stores it twice.
	 */
	public final void addGestureListener(OnGestureListener listener) {
		if (listener == null) {
			return;
		}
		gestureListeners.add(listener);
	}

	public final void setMapCaptureListener(OnMapCaptureListener c) {
		this.mapCaptureListener = c;
		switch (mapViewType) {
		case TextureView:
			if (platformTextureMap != null) {
				platformTextureMap.requestCapture("anything", null);
			}
			break;
		case GLSurfaceView:
			if (platformGLMap != null) {
				platformGLMap.requestCapture("anything", null);
			}
			break;
		}
	}

	/**
	 * Null is ignored and reinstalling the current layer does nothing; otherwise the old layer is
	 * torn down before the new one is linked to this host and active-layer handling is enabled.
	 */
	public void setActiveOverlay(InteractiveLayer overlay) {
		if (overlay == null)
			return;

		activeOverlayLock.lock();
		try {
			if (overlay == activeOverlay) {
				return;
			}
			if (activeOverlay != null) {
				activeOverlay.detach();
				activeOverlay.release();
				activeOverlay.host = null;

				mapControl.clearActiveLayer();
			}

			activeOverlay = overlay;

			activeOverlay.host = this;
			mapControl.setActiveLayerEnabled(true);
		} finally {
			activeOverlayLock.unlock();
		}
	}

	/**
	 * Shows a popup as a marker with the highest z-index; if the popup has a view, that view is
	 * also added to the map view, positioned at the popup's map position.
	 */
	public void showPopup(
			Popup popup) {
		if (popup == null) {
			return;
		}
		// Clearing first keeps at most one popup on the map.
		clearPopup();
		if (popup.view != null) {
			popupView = popup.view;
			popupView.destroyDrawingCache();
			MapViewLayoutParams option = new MapViewLayoutParams.Builder()
					.setMode(
							MapViewLayoutParams.PositionMode.mapMode)
					.setPosition(popup.position)
					.setLevel(popup.yOffset)
					.build();

			switch (mapViewType) {
			case TextureView:
				if (textureMapView != null) {
					textureMapView.addView(popupView, option);
				}
				break;
			case GLSurfaceView:
				if (platformGLMap != null) {
					glMapView.addView(popupView, option);
				}
				break;
			}
		}
		currentPopup = popup;
		// A view-based popup is drawn from a snapshot of its view; otherwise the popup's own icon
		// is used.
		BitmapDescriptor bd = popup.view != null ? BitmapDescriptorFactory
				.fromView(popup.view) : popup.icon;
		OverlayOptions textOptions = new MarkerOptions()
				.perspective(false)
				.icon(bd).position(popup.position)
				.zIndex(Integer.MAX_VALUE)
				.yOffset(popup.yOffset);

		Overlay overlay = textOptions.toOverlay();

		overlay.listener = overlayEventListener;

		// Marked as popup type before serialization so the controller can tell it apart from
		// ordinary markers.
		overlay.type = com.baidu.platform.comapi.map.OverlayType.popup;
		Bundle bundle = new Bundle();
		overlay.writeToBundle(bundle);

		if (mapControl != null) {
			mapControl.addOverlay(bundle);
		}

		allOverlays.add(overlay);
		// Recorded in allOverlays but not in overlays, so the popup never appears in
		// getOverlaysInBounds results.
		popupOverlay = (Marker) overlay;
	}

	/**
	 * Applies the change at once and then notifies the status listener with the state read back
	 * from the controller; animated changes do not send this notification here.
	 */
	public final void setMapStatus(MapStatusUpdate update) {
		if (update == null) {
			return;
		}

		com.baidu.platform.comapi.map.MapState status = toPlatformStatus(update);
		if (mapControl != null) {
			mapControl.setMapState(status);
			if (mapStatusChangeListener != null) {
				mapStatusChangeListener.onMapStatusChange(getMapStatus());
			}
		}
	}

	/**
	 * Non-positive durations are ignored rather than treated as an instant jump.
	 */
	public final void animateMapStatusWithDuration(MapStatusUpdate update,
			int durationMs) {
		if ((update == null) || (durationMs <= 0)) {
			return;
		}

		com.baidu.platform.comapi.map.MapState status = toPlatformStatus(update);
		if (mapControl != null) {
			if (!animateEnabled) {
				mapControl.setMapState(status);
			} else {
				mapControl.animateMapState(status, durationMs);
			}
		}
	}

	/**
	 * Re-sends location with the stored data; updateLocation returns early if no data has been set
	 * yet.
	 */
	public final void setLocationConfig(LocationConfiguration config) {
		locationConfig = config;
		updateLocation(locationData, locationConfig);
	}

	/**
	 * Creates a default NORMAL-mode configuration when none has been set, so data alone is enough
	 * to show the location.
	 */
	public final void setLocationData(LocationData data) {
		locationData = data;
		if (locationConfig == null) {
			locationConfig = new LocationConfiguration(LocationConfiguration.LocationMode.NORMAL, false, null);

		}
		updateLocation(locationData, locationConfig);
	}

	/**
	 * The local center changes only if the controller accepts the point, keeping later padding
	 * math consistent with the controller.
	 */
	public void setMapCenter(Point screenPoint) {
		if (mapControl.setMapCenterPoint(screenPoint)) {
			mapCenterPoint = screenPoint;
		}
	}

	public final void removeOverlayTapListener(OnOverlayTapListener overlayTapListener) {
		if (overlayTapListeners.contains(overlayTapListener)) {
			overlayTapListeners.remove(overlayTapListener);
		}
	}

	/**
	 * Uses a fixed 300 ms duration.
	 */
	public final void animateMapStatus(MapStatusUpdate update) {
		animateMapStatusWithDuration(update, 300);
	}

	/**
	 * Stores the bounds on the controller and then jumps, without animation, to a status that fits
	 * them.
	 */
	public final void zoomToBounds(LatLngBounds bound) {
		if (mapControl != null) {
			mapControl.setMapBounds(bound);
			MapStatusUpdate update = MapStatusUpdateFactory.fromBounds(bound);
			setMapStatus(update);
		}
	}

	boolean isMapBusy() {
		return mapControl == null ? false : mapControl.isBusy();
	}

	public final void setScrollEnabled(boolean enabled) {
		if (mapControl != null) {
			mapControl.setScrollEnabled(enabled);
		}
	}

	/**
	 * Updates the cached flag only when a controller exists, so the cache always matches what was
	 * last sent.
	 */
	public final void setRotateEnabled(boolean enabled) {

		if (mapControl != null) {

			mapControl.setRotateGestureEnabled(enabled);
			rotateEnabled = enabled;
		}
	}

	public final void setOverlookEnabled(boolean enabled) {


		if (mapControl != null) {
			mapControl.setOverlookGestureEnabled(enabled);
			overlookEnabled = enabled;
		}
	}

	/**
	 * Empties all three lists, stops marker animation, clears the controller's overlays and
	 * removes the popup; the active layer and the overlay item are left in place.
	 */
	public final void clear() {
		allOverlays.clear();
		animatedOverlays.clear();
		overlays.clear();
		if (mapControl != null) {
			mapControl.setAnimating(false);
			mapControl.clearOverlays();
		}
		clearPopup();
	}

	public final void setZoomEnabled(boolean enabled) {
		if (mapControl != null) {
			mapControl.setZoomEnabled(enabled);
		}
	}

	public final void setTrafficEnabled(boolean enabled) {
		if (mapControl != null) {
			mapControl.setTrafficEnabled(enabled);
		}
	}

	public final void setSatelliteEnabled(boolean enabled) {
		if (mapControl != null) {
			mapControl.setSatelliteEnabled(enabled);
		}
	}

	/**
	 * Turning indoor off always reports onFloorSwitch(false, null), even when there is no
	 * controller.
	 */
	public final void setBaseIndoorEnabled(boolean enable) {
		if (mapControl != null) {
			baseIndoorEnabled = enable;
			mapControl.setBaseIndoorEnabled(enable);
		}

		if ((floorSwitchListener != null) && !enable) {
			floorSwitchListener.onFloorSwitch(false, null);
		}
	}

	/**
	 * NORMAL and FOLLOWING restore the cached gesture flags and make the map interactive, and only
	 * NORMAL restores indoor display; COMPASS switches gestures, interaction and indoor display
	 * off. The GL engine is told the mode in every case, including unknown values.
	 */
	public final void setLocationMode(int locationMode) {

		if (mapControl != null) {

			switch (locationMode) {
			case MODE_NORMAL:
				mapControl.setFollowing(false);
				mapControl.setRotateGestureEnabled(rotateEnabled);
				mapControl.setOverlookGestureEnabled(overlookEnabled);
				mapControl.setInteractive(true);
				mapControl.setBaseIndoorEnabled(baseIndoorEnabled);
				break;

			case MODE_FOLLOWING:
				mapControl.setFollowing(true);

				mapControl.setRotateGestureEnabled(rotateEnabled);
				mapControl.setOverlookGestureEnabled(overlookEnabled);
				mapControl.setInteractive(true);
				break;

			case MODE_COMPASS:
				// The cached rotateEnabled and overlookEnabled stay unchanged here so that a later
				// switch back can restore them.
				if (mapControl.isRotateGestureEnabled()) {
					mapControl.setRotateGestureEnabled(false);
				}
				if (mapControl.isOverlookGestureEnabled()) {
					mapControl.setOverlookGestureEnabled(false);
				}
				mapControl.setInteractive(false);
				mapControl.setBaseIndoorEnabled(false);
				break;
			}
			if (platformGLMap != null) {
				platformGLMap.setLocationMode(locationMode);
			}
		}


	}

	/**
	 * A null bitmap throws instead of being silently ignored like most other inputs here.
	 */
	public void setCompassIcon(Bitmap bitmap) {

		if (bitmap == null) {
			throw new IllegalArgumentException(
					"compass's icon can not be null");
		}
		mapControl.setCompassIcon(bitmap);
	}


	/**
	 * Note the argument order, max first; a range is accepted only if 3 <= min <= max <= 21, so
	 * (18, 5) passes and (22, 5) or (5, 18) are ignored.
	 */
	public final void setZoomLevelRange(float max, float min) {
		if ((max > 21.0F) || (min < 3.0F) || (max < min)) {
			return;
		}
		if (mapControl != null) {
			mapControl.setZoomLevelRange(max, min);
		}
	}

	/**
	 * Shrinks the visible area by the padding and moves the controller's center point by the same
	 * ratio; negative values or a missing controller make this a no-op.
	 */
	public final void updatePadding(int left, int top, int right, int bottom) {
		if ((left < 0) || (top < 0) || (right < 0) || (bottom < 0)) {
			return;
		}

		if (mapControl == null) {
			return;
		}


		switch (mapViewType) {
		case TextureView:
			if (textureMapView != null) {
				// For a 1000-pixel-wide view with left 100 and right 100, the scale is 0.8, so a
				// center x of 500 becomes 0.8 * 500 + 100 = 500.
				float currentScale = (float) (textureMapView.getWidth() - left - right)
						/ textureMapView.getWidth();
				float currentBottom = (float) (textureMapView.getHeight() - top - bottom)
						/ textureMapView.getHeight();
				mapControl.setMapCenterPoint(new Point((int) (currentScale
						* (float) this.mapCenterPoint.x + left),
						(int) (currentBottom * (float) this.mapCenterPoint.y + top)));

				textureMapView.setPadding(left, top, right, bottom);
				textureMapView.invalidate();
			}
			break;
		case GLSurfaceView:
			if (glMapView != null) {
				float currentScale = (float) (glMapView.getWidth() - left - right)
						/ glMapView.getWidth();
				float currentBottom = (float) (glMapView.getHeight() - top - bottom)
						/ glMapView.getHeight();
				mapControl.setMapCenterPoint(new Point((int) (currentScale
						* (float) this.mapCenterPoint.x + left),
						(int) (currentBottom * (float) this.mapCenterPoint.y + top)));
				glMapView.setPadding(left, top, right, bottom);
				glMapView.invalidate();
			}
			break;
		}
	}

	/**
	 * Same center-point shift as updatePadding, but it also moves the map's target screen point
	 * with setMapStatus.
	 */
	@Deprecated
	public final void setPadding(int left, int top, int right, int bottom) {
		if ((left < 0) || (top < 0) || (right < 0) || (bottom < 0)) {
			return;
		}

		if (mapControl == null) {
			return;
		}
		mapControl.getMapState();
		switch (mapViewType) {
		case TextureView:
			if (textureMapView != null) {
				float currentScale = (float) (textureMapView.getWidth() - left - right)
						/ textureMapView.getWidth();
				float currentBottom = (float) (textureMapView.getHeight() - top - bottom)
						/ textureMapView.getHeight();
				// For width 1000, left 100 and right 300, width becomes 800, and the target screen
				// x is 400.
				int width = textureMapView.getWidth() + left - right;
				int height = textureMapView.getHeight() + top - bottom;
				MapStatusUpdate update = MapStatusUpdateFactory
						.fromStatus(new MapStatus.Builder().targetScreen(
								new Point(width / 2, height / 2)).build());
				mapControl.setMapCenterPoint(new Point((int) (currentScale
						* (float) this.mapCenterPoint.x + left),
						(int) (currentBottom * (float) this.mapCenterPoint.y + top)));
				setMapStatus(update);
				textureMapView.setPadding(left, top, right, bottom);
				textureMapView.invalidate();
			}
			break;
		case GLSurfaceView:
			if (glMapView != null) {
				float currentScale = (float) (glMapView.getWidth() - left - right)
						/ glMapView.getWidth();
				float currentBottom = (float) (glMapView.getHeight() - top - bottom)
						/ glMapView.getHeight();
				int width = glMapView.getWidth() + left - right;
				int height = glMapView.getHeight() + top - bottom;
				MapStatusUpdate update = MapStatusUpdateFactory
						.fromStatus(new MapStatus.Builder().targetScreen(
								new Point(width / 2, height / 2)).build());
				mapControl.setMapCenterPoint(new Point((int) (currentScale
						* (float) this.mapCenterPoint.x + left),
						(int) (currentBottom * (float) this.mapCenterPoint.y + top)));
				setMapStatus(update);
				glMapView.setPadding(left, top, right, bottom);
				glMapView.invalidate();
			}
			break;
		}
	}

	/**
	 * Last location input and its configuration; updateLocation reads both, and setLocationData
	 * creates a default configuration when none exists.
	 */
	private LocationData locationData;
	private LocationConfiguration locationConfig;
	LocationLayer locationLayer;

	Marker locationOverlay;

	/**
	 * Each setter replaces a single stored listener; only overlay-tap and gesture listeners are
	 * kept in lists.
	 */
	OnMapGestureListener mapGestureListener;

	OnMapClickListener mapClickListener;
	OnMapLoadedListener mapLoadedListener;
	OnFloorSwitchListener floorSwitchListener;
	OnMapLongClickListener mapLongClickListener;
	OnMapDrawListener mapDrawListener;
	OnOverlayClickListener overlayClickListener;
	DrawInterceptor drawInterceptor;
	OnMapStatusChangeListener mapStatusChangeListener;
	OnTouchEventListener touchEventListener;
	OnMapCaptureListener mapCaptureListener;

	public interface OnFloorSwitchListener {
		void onFloorSwitch(boolean switched, FloorInfo floorInfo);
	}

	public interface OnMapDrawListener {
		void onMapDraw(GL10 gl, MapStatus status);
	}

	public interface OnMapCaptureListener {
		void onCapture(Bitmap snapshot);
	}

	public interface DrawInterceptor {
		boolean shouldIntercept();
	}

	public interface OnOverlayClickListener {
		void onPress(Marker marker);

		void onMove(Marker marker);

		void onRelease(Marker marker);
	}

	public interface OnGestureListener {
		boolean onGesture(MapElement element);
	}

	public interface OnOverlayTapListener {
		boolean onOverlayTap(Marker marker);
	}

	public interface OnMapLongClickListener {
		void onMapLongClick(LatLng point);
	}

	public interface OnMapClickListener {
		void onMapClick(LatLng point);
	}

	public interface OnMapLoadedListener {
		void onMapLoaded();
	}

	public interface OnMapGestureListener {
		boolean onPoiClick(MapPoi poi);

		void onMapTap(LatLng point);
	}

	public interface OnTouchEventListener {
		void onTouch(MotionEvent event);
	}

	/**
	 * setMapStatus calls only onMapStatusChange, passing the status read back from the controller
	 * after the update.
	 */
	public interface OnMapStatusChangeListener {
		void onMapStatusChangeStart(MapStatus status);

		void onMapStatusChange(MapStatus status);

		void onMapStatusChangeFinish(MapStatus status);
	}
}
