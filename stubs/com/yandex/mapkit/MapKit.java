/* Stand-in for Yandex MapKit (not served here): the MapKit instance. A plain stand-in, no renderer: only the members the app calls. */
package com.yandex.mapkit;

import com.yandex.mapkit.location.LocationManager;

public class MapKit {
    private int started;

    public void onStart() { started++; }

    public void onStop() { if (started > 0) started--; }

    public LocationManager createLocationManager() { return new LocationManager(); }
}
