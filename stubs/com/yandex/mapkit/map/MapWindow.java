/* Stand-in for Yandex MapKit (not served here): the map's window: its size in pixels and focus rectangle. A plain stand-in, no renderer: only the members the app calls. */
package com.yandex.mapkit.map;

import android.view.View;
import com.yandex.mapkit.ScreenRect;

public class MapWindow {
    private final View view;
    private final Map map;
    private ScreenRect focusRect;

    public MapWindow(View view, Map map) {
        this.view = view;
        this.map = map;
    }

    public Map getMap() { return map; }

    public ScreenRect getFocusRect() { return focusRect; }

    public void setFocusRect(ScreenRect rect) { focusRect = rect; }

    public int width() { return view.getWidth(); }

    public int height() { return view.getHeight(); }
}
