/* Stand-in for Yandex MapKit (not served here): the logo's horizontal alignment. A plain stand-in, no renderer: only the members the app calls. */
package com.yandex.mapkit.logo;

public enum HorizontalAlignment { LEFT, CENTER, RIGHT }
