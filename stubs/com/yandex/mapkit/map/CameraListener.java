/* Stand-in for Yandex MapKit (not served here): the camera listener. A plain stand-in, no renderer: only the members the app calls. */
package com.yandex.mapkit.map;

public interface CameraListener {
    void onCameraPositionChanged(Map map, CameraPosition cameraPosition, CameraUpdateReason reason, boolean finished);
}
