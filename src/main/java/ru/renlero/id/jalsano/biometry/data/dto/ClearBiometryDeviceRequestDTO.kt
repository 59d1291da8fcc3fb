/*
 * JSON request body naming the device for clearBiometryByDevice.
 */
package ru.renlero.id.jalsano.biometry.data.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ClearBiometryDeviceRequestDTO(
    val deviceId: String
)
