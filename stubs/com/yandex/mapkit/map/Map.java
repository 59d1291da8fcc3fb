/* Stand-in for Yandex MapKit (not served here): the map: camera, listeners, gestures and the objects placed on it. A plain stand-in, no renderer: only the members the app calls. */
package com.yandex.mapkit.map;

import com.yandex.mapkit.Animation;
import com.yandex.mapkit.geometry.BoundingBox;
import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.logo.Logo;
import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the camera, listeners and flags in memory and draws nothing; a move applies at once and
 * tells listeners synchronously with finished true, where MapKit animates a move given an
 * Animation.
 */
public class Map {
    public interface CameraCallback {
        void onMoveFinished(boolean completed);
    }

    private final List<CameraListener> cameraListeners = new ArrayList<>();
    private final List<InputListener> inputListeners = new ArrayList<>();
    private final MapObjectCollection mapObjects = new MapObjectCollection();
    private final Logo logo = new Logo();
    private CameraPosition cameraPosition = new CameraPosition(new Point(0, 0), 1f, 0f, 0f);
    private MapLoadedListener mapLoadedListener;
    private boolean zoomGesturesEnabled = true;
    private boolean rotateGesturesEnabled = true;
    private boolean nightModeEnabled;

    public CameraPosition getCameraPosition() { return cameraPosition; }

    /** The position that shows the whole box: its centre, at the zoom whose world width fits the box's wider span. */
    public CameraPosition cameraPosition(BoundingBox box) {
        Point sw = box.getSouthWest();
        Point ne = box.getNorthEast();
        double lonSpan = Math.max(Math.abs(ne.getLongitude() - sw.getLongitude()), 1e-6);
        double latSpan = Math.max(Math.abs(ne.getLatitude() - sw.getLatitude()), 1e-6);
        // Unlike MapKit, the zoom ignores the view's pixel size; a 0.5° wide, 0.1° tall box gives
        // log2(360 / 0.5) ≈ 9.49.
        float zoom = (float) Math.max(0, Math.min(21, Math.log(360.0 / Math.max(lonSpan, latSpan * 2)) / Math.log(2)));
        Point center = new Point((sw.getLatitude() + ne.getLatitude()) / 2, (sw.getLongitude() + ne.getLongitude()) / 2);
        return new CameraPosition(center, zoom, 0f, 0f);
    }

    public void move(CameraPosition position) {
        move(position, null, null);
    }

    public void move(CameraPosition position, Animation animation, CameraCallback callback) {
        cameraPosition = position;
        for (CameraListener listener : new ArrayList<>(cameraListeners)) {
            listener.onCameraPositionChanged(this, position, CameraUpdateReason.APPLICATION, true);
        }
        if (callback != null) callback.onMoveFinished(true);
    }

    public void addCameraListener(CameraListener listener) { cameraListeners.add(listener); }

    public void removeCameraListener(CameraListener listener) { cameraListeners.remove(listener); }

    public void addInputListener(InputListener listener) { inputListeners.add(listener); }

    public void removeInputListener(InputListener listener) { inputListeners.remove(listener); }

    public void setMapLoadedListener(MapLoadedListener listener) {
        mapLoadedListener = listener;
        // Fires at once when set, unlike MapKit, which calls it once the map has loaded.
        if (listener != null) listener.onMapLoaded(new MapLoadStatistics());
    }

    public MapObjectCollection getMapObjects() { return mapObjects; }

    public Logo getLogo() { return logo; }

    public boolean isZoomGesturesEnabled() { return zoomGesturesEnabled; }

    public void setZoomGesturesEnabled(boolean enabled) { zoomGesturesEnabled = enabled; }

    public boolean isRotateGesturesEnabled() { return rotateGesturesEnabled; }

    public void setRotateGesturesEnabled(boolean enabled) { rotateGesturesEnabled = enabled; }

    public boolean isNightModeEnabled() { return nightModeEnabled; }

    public void setNightModeEnabled(boolean enabled) { nightModeEnabled = enabled; }
}
