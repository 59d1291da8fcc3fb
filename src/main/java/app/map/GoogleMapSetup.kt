/*
 * The constructor takes a GoogleMap but does not store it as a property.
 */
package app.map

import com.google.android.gms.maps.GoogleMap

class GoogleMapSetup(googleMap: GoogleMap)
