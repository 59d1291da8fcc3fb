/*
 * A Moshi-serialized response that carries one non-null partnerID string.
 */
package ru.renlero.flex.selfreg.feature.waiting.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CheckInParkResponse(
    val partnerID: String
)
