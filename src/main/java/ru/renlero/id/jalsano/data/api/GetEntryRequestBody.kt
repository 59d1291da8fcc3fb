/*
 * Request body carrying a device id and a country-selection flag that defaults to true.
 */
package ru.renlero.id.jalsano.data.api

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetEntryRequestBody(val deviceId: String, val supportCountrySelect: Boolean = true)
