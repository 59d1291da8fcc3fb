// Stand-in for Google Places (com.google.android.libraries.places, not served here): the client of the places service.
package com.google.android.libraries.places.api.net;

public interface PlacesClient {
}
