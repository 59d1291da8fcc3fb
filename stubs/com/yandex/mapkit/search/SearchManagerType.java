/* Stand-in for Yandex MapKit (not served here): the kind of search manager. A plain stand-in, no renderer: only the members the app calls. */
package com.yandex.mapkit.search;

public enum SearchManagerType { ONLINE, OFFLINE, COMBINED }
