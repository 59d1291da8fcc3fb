/*
 * Moshi reads the server's connection-type strings into these constants by their @Json names.
 * NoInternet has no @Json name, so its own name is used.
 */
package app.network;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(
        generateAdapter = false
)
public enum ConnectionType {
    @Json(name = "CONNECTION_TYPE_UNKNOWN")
    Unknown,
    @Json(name = "CELLULAR_2G")
    Cellular2G,
    @Json(name = "CELLULAR_3G")
    Cellular3G,
    @Json(name = "CELLULAR_4G")
    Cellular4G,
    @Json(name = "WIFI")
    WiFi,
    NoInternet;

}
