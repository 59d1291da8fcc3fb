/* Stand-in for Yandex MapKit (not served here): the logo's vertical alignment. A plain stand-in, no renderer: only the members the app calls. */
package com.yandex.mapkit.logo;

public enum VerticalAlignment { TOP, BOTTOM }
