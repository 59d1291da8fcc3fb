/*
 * Moshi-serialized holder for a nullable incident ID and challenge URL.
 */
package ru.renlero.id.jalsano.antibot

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AntibotDTO(
    val incidentId: String?,
    val challengeURL: String?
)
