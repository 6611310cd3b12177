/*
 * Wraps a BaiduMap so callers can configure it, attach listeners, move the camera, add overlays
 * and convert between screen points and LatLng through chained calls. setMap must come first,
 * because it stores the map and applies fixed gesture settings, and nearly every other method
 * dereferences that map. The last overlay from addOverlay and the marker click listener are kept
 * in fields. run later unregisters that listener and drops the map and the corner array, so the
 * map-backed methods need a new setMap after it.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Point;
import android.util.DisplayMetrics;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;

import java.util.List;

public class BaiduMapController implements Callback {
	public Point[] screenCorners = {new Point(), new Point(), new Point(), new Point()};	//屏幕四个角顺序 左上 左下 右上 右下
	/**
	 * Kept so that run can unregister the same listener instance that setOnMarkerClickListener
	 * installed.
	 */
	public BaiduMap.OnMarkerClickListener markerClickListener;
	public BaiduMap baiduMap;
	/**
	 * Holds only the result of the latest addOverlay call; addOverlays and clear leave it
	 * untouched.
	 */
	public Overlay overlay;

	public BaiduMapController() {
		super();
	}

	@Override
	public void run() {
		// Requires a map set through setMap. The listener is removed before the map reference is
		// dropped, because afterwards the map could no longer be reached.
		baiduMap.removeMarkerClickListener(markerClickListener);
		if (screenCorners != null)
			screenCorners = null;
		if (baiduMap != null)
			baiduMap = null;
	}

	public Overlay getOverlay() {
		return overlay;
	}

	public Point[] getScreenCorners() {
		return screenCorners;
	}

	public LatLng getCenter() {
		return baiduMap.getMapStatus().target;
	}

	/**
	 * Removes all the overlays from the map.
	 */
	@SuppressWarnings("UnusedReturnValue")
	public BaiduMapController clear() {
		baiduMap.clear();
		return this;
	}

	@SuppressWarnings("UnusedReturnValue")
	public BaiduMapController disableGestures() {
		baiduMap.getUiSettings().setAllGesturesEnabled(false);
		return this;
	}

	/**
	 * Enables only panning and pinch zoom. Compass, overlooking and rotation stay off.
	 */
	private void configureUiSettings(BaiduMap baiduMap) {
		UiSettings uiSettings = baiduMap.getUiSettings();
		uiSettings.setCompassEnabled(false);
		uiSettings.setScrollGesturesEnabled(true);
		uiSettings.setZoomGesturesEnabled(true);
		uiSettings.setOverlookingGesturesEnabled(false);
		uiSettings.setRotateGesturesEnabled(false);
	}

	@SuppressWarnings("UnusedReturnValue")
	public BaiduMapController setMap(BaiduMap baiduMap) {
		this.baiduMap = baiduMap;
		configureUiSettings(this.baiduMap);
		return this;
	}

	@SuppressWarnings("UnusedReturnValue")
	public BaiduMapController setOnMapClickListener(BaiduMap.OnMapClickListener listener) {
		baiduMap.setOnMapClickListener(listener);
		return this;
	}

	@SuppressWarnings("UnusedReturnValue")
	public BaiduMapController setOnMapStatusChangeListener(BaiduMap.OnMapStatusChangeListener listener) {
		baiduMap.setOnMapStatusChangeListener(listener);
		return this;
	}

	@SuppressWarnings("UnusedReturnValue")
	public BaiduMapController setOnMapRenderCallback(BaiduMap.OnMapRenderCallback listener) {
		baiduMap.setOnMapRenderCallbadk(listener);
		return this;
	}

	@SuppressWarnings("UnusedReturnValue")
	public BaiduMapController setOnMapLoadedCallback(BaiduMap.OnMapLoadedCallback callback) {
		baiduMap.setOnMapLoadedCallback(callback);
		return this;
	}

	@SuppressWarnings("UnusedReturnValue")
	public BaiduMapController setOnMapDrawFrameCallback(BaiduMap.OnMapDrawFrameCallback listener) {
		baiduMap.setOnMapDrawFrameCallback(listener);
		return this;
	}

	@SuppressWarnings("UnusedReturnValue")
	public BaiduMapController setOnMarkerClickListener(BaiduMap.OnMarkerClickListener listener) {
		this.markerClickListener = listener;
		baiduMap.setOnMarkerClickListener(listener);
		return this;
	}

	@SuppressWarnings("UnusedReturnValue")
	public BaiduMapController animateTo(LatLng center, float zoom) {
		MapStatus newMapStatus = new MapStatus.Builder().target(center).zoom(zoom).build();
		baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(newMapStatus));
		return this;
	}

	@SuppressWarnings("UnusedReturnValue")
	public BaiduMapController addOverlays(List<OverlayOptions> overlays) {
		baiduMap.addOverlays(overlays);
		return this;
	}

	@SuppressWarnings("UnusedReturnValue")
	public BaiduMapController addOverlay(OverlayOptions options) {
		// Each call replaces the stored overlay, so getOverlay returns only the latest one.
		overlay = baiduMap.addOverlay(options);
		return this;
	}

	public Point toScreenLocation(LatLng latLng) {
		return baiduMap.getProjection().toScreenLocation(latLng);
	}

	@SuppressWarnings("UnusedDeclaration")
	public LatLng fromScreenLocation(Point p) {
		return baiduMap.getProjection().fromScreenLocation(p);
	}

	/**
	 * 定义屏幕四个角坐标
	 * 相对于整个屏幕而言:
	 *
	 * @param cornerPosition 0 左上, 1 左下, 2 右上, 3 右下
	 * @return 地图上的某个位置
	 */
	@SuppressWarnings("UnusedDeclaration")
	public LatLng getCornerLatLng(Activity activity, int cornerPosition) {
		// Returns null before setMap, or after run has cleared the map.
		if (baiduMap == null)
			return null;
		DisplayMetrics dm = new DisplayMetrics();
		// Uses the full display size, not the map view's size, so the corners are in whole-screen
		// pixels.
		activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
		switch (cornerPosition) {
			case 0:
				screenCorners[0].x = 0;
				screenCorners[0].y = 0;
				break;
			case 1:
				screenCorners[1].x = 0;
				screenCorners[1].y = dm.heightPixels;
				break;
			case 2:
				screenCorners[2].x = dm.widthPixels;
				screenCorners[2].y = 0;
				break;
			case 3:
				screenCorners[3].x = dm.widthPixels;
				screenCorners[3].y = dm.heightPixels;
				break;
			// Any other index leaves the array untouched, and the lookup below then throws
			// ArrayIndexOutOfBoundsException.
			default:
				break;
		}

		// Example: on a 1080x1920 display, position 3 stores (1080, 1920) in slot 3 and projects
		// it to a LatLng. Each slot is reused, so an earlier point for the same corner is
		// overwritten.
		return fromScreenLocation(screenCorners[cornerPosition]);
	}

	@SuppressWarnings("UnusedReturnValue")
	public void setPadding(int left, int top, int right, int bottom) {
		baiduMap.setViewPadding(left, top, right, bottom);
	}
}
