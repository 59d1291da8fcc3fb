/* Stand-in for Yandex MapKit (not served here): the location manager (the app only creates it). A plain stand-in, no renderer: only the members the app calls. */
package com.yandex.mapkit.location;

public class LocationManager {
}
