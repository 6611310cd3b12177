/*
 * Configures a MapView through chained calls on the view passed to attach, then ends it in
 * release. attach must come first, because every other method dereferences the stored mapView.
 */
package unnamed;

import com.baidu.mapapi.map.MapView;

/**
 * Settings of a MapView that only displays; release() destroys it.
 */
public class MapViewHelper {
    public MapView mapView;

    public MapViewHelper attach(MapView mapView) {
        this.mapView = mapView;
        return this;
    }

    /**
     * The logo is the map view's second child.
     */
    public MapViewHelper hideLogo() {
        ViewUtils.setVisible(mapView.getChildAt(1), false);
        return this;
    }

    public MapViewHelper showZoomControls(boolean show) {
        mapView.showZoomControls(show);
        return this;
    }

    public MapViewHelper showScaleControl(boolean show) {
        mapView.showScaleControl(show);
        return this;
    }

    public void release() {
        // Ends the map view through onDestroy; the helper keeps its reference, so any later call
        // reaches a destroyed view.
        mapView.onDestroy();
    }
}
