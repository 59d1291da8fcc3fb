/*
 * Reply to the disable call, whose message may be null.
 */
package ru.renlero.id.jalsano.ixbeTo.data.api.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class InstantLoginDisableResponse(
    val message: String?
)
