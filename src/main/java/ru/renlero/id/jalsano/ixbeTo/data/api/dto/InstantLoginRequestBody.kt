/*
 * Request body for an instant login, serialized through Moshi, with model defaulting to the
 * device's Build.MODEL.
 */
package ru.renlero.id.jalsano.ixbeTo.data.api.dto

import android.os.Build
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class InstantLoginRequestBody(
    val phone: String?,
    val password: String?,
    val hasMultiAccounts: Boolean,
    val model: String = Build.MODEL
)
