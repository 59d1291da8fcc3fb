/*
 * Moshi maps these constants by name, and two of them spell their names out with @Json.
 */
package app.ui.size;

import com.squareup.moshi.Json;

public enum ComponentSize {
    SIZE_200,
    @Json(name = "SIZE_300")
    SIZE_300,
    SIZE_400,
    @Json(name = "SIZE_500")
    SIZE_500,
    SIZE_600
}
