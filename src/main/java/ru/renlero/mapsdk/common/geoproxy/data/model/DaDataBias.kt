/*
 * Gson model of a bounding box set by its lower-left and upper-right corners, with coordinates
 * kept as strings.
 */
package ru.renlero.mapsdk.common.geoproxy.data.model

import com.google.gson.annotations.SerializedName as FormState

internal data class DaDataBias(
    @FormState("leftLowerCorner.lat") val leftLowerCornerLat: String,
    @FormState("leftLowerCorner.lng") val leftLowerCornerLng: String,
    @FormState("rightUpperCorner.lat") val rightUpperCornerLat: String,
    @FormState("rightUpperCorner.lng") val rightUpperCornerLng: String,
)
