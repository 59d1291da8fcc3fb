package ru.renlero.flex.selfreg.feature.waiting.data

import xc.JsonClass

/**
 * Parsed by the generated adapter below; partnerID must be present and non-null.
 */
@JsonClass(generateAdapter = true)
internal data class CheckInParkResponse(
    val partnerID: String
)
