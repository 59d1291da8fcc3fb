/* Stand-in for Yandex MapKit (not served here): the MapKit entry point: API key, initialization, the shared instance. A plain stand-in, no renderer: only the members the app calls. */
package com.yandex.mapkit;

import android.content.Context;

public final class MapKitFactory {
    private static String apiKey;
    private static MapKit instance;

    private MapKitFactory() {}

    public static void setApiKey(String key) { apiKey = key; }

    public static void initialize(Context context) {
        if (apiKey == null) throw new AssertionError("MapKitFactory.setApiKey() must be called before initialize()");
        if (instance == null) instance = new MapKit();
    }

    public static MapKit getInstance() {
        if (instance == null) throw new UnsatisfiedLinkError("MapKitFactory.initialize() was not called");
        return instance;
    }
}
