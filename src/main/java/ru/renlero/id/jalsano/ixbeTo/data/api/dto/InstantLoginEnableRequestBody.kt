/*
 * Body for the enable call: the device id plus an optional analytic tag.
 */
package ru.renlero.id.jalsano.ixbeTo.data.api.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class InstantLoginEnableRequestBody(
    val deviceId: String,
    val analyticTag: String?
)
