// Stand-in for the Baidu map SDK (not served by any registry): a map view that draws no map; child 0 stands for the map surface, child 1 for the logo.
package com.baidu.mapapi.map;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
    private final BaiduMap map = new BaiduMap(this);

    public MapView(Context context) {
        super(context);
        addView(new View(context), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(new View(context), new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public BaiduMap getMap() {
        return map;
    }

    /** No zoom buttons are drawn here. */
    public void showZoomControls(boolean show) {
    }

    /** No scale bar is drawn here. */
    public void showScaleControl(boolean show) {
    }

    /**
     * These are empty in this stub, while the SDK's MapView needs these calls to resume, pause and
     * free its map rendering.
     */
    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }
}
