// Stand-in for the Baidu map SDK (not served by any registry): converts between map points and view pixels (here a flat projection around the map centre, 256 px per 360 degrees at zoom 0).
package com.baidu.mapapi.map;

import android.graphics.Point;

import com.baidu.mapapi.model.LatLng;

public final class Projection {
    private final BaiduMap map;

    Projection(BaiduMap map) {
        this.map = map;
    }

    private double pixelsPerDegree() {
        // Latitude maps linearly to pixels here, whereas the SDK's projection is Mercator and
        // stretches distances away from the equator.
        return 256 * Math.pow(2, map.getMapStatus().zoom) / 360;
    }

    public Point toScreenLocation(LatLng latLng) {
        LatLng centre = map.getMapStatus().target;
        double k = pixelsPerDegree();
        return new Point((int) Math.round(map.mapView.getWidth() / 2.0 + (latLng.longitude - centre.longitude) * k),
                (int) Math.round(map.mapView.getHeight() / 2.0 - (latLng.latitude - centre.latitude) * k));
    }

    public LatLng fromScreenLocation(Point point) {
        LatLng centre = map.getMapStatus().target;
        double k = pixelsPerDegree();
        return new LatLng(centre.latitude - (point.y - map.mapView.getHeight() / 2.0) / k,
                centre.longitude + (point.x - map.mapView.getWidth() / 2.0) / k);
    }
}
