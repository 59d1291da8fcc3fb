/* Stand-in for Yandex MapKit (not served here): why the camera moved. A plain stand-in, no renderer: only the members the app calls. */
package com.yandex.mapkit.map;

public enum CameraUpdateReason { GESTURES, APPLICATION }
