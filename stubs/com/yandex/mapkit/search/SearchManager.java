/* Stand-in for Yandex MapKit (not served here): the search manager. A plain stand-in, no renderer: only the members the app calls. */
package com.yandex.mapkit.search;

public class SearchManager {
    public SuggestSession createSuggestSession() { return new SuggestSession(); }
}
