/*
 * Request body naming the device whose instant login is being disabled.
 */
package ru.renlero.id.jalsano.ixbeTo.data.api.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class InstantLoginDisableRequestBody(
    val deviceId: String
)
