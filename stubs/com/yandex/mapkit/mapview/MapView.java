/* Stand-in for Yandex MapKit (not served here): the map view: a plain view that holds the map and the objects placed on it (nothing is drawn). A plain stand-in, no renderer: only the members the app calls. */
package com.yandex.mapkit.mapview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import com.yandex.mapkit.ScreenRect;
import com.yandex.mapkit.map.Map;
import com.yandex.mapkit.map.MapWindow;

public class MapView extends FrameLayout {
    private final Map map = new Map();
    private final MapWindow mapWindow = new MapWindow(this, map);
    private boolean started;

    public MapView(Context context) { super(context); }

    public MapView(Context context, AttributeSet attrs) { super(context, attrs); }

    public Map getMap() { return map; }

    public MapWindow getMapWindow() { return mapWindow; }

    public ScreenRect getFocusRect() { return mapWindow.getFocusRect(); }

    public int width() { return mapWindow.width(); }

    public int height() { return mapWindow.height(); }

    public void onStart() { started = true; }

    public void onStop() { started = false; }

    public void onMemoryWarning() {}
}
