/*
 * Moshi-serialized request body of three boolean flags, each defaulting to true.
 */
package ru.renlero.id.jalsano.account

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class UserRequest(
    val profile: Boolean = true,
    val email: Boolean = true,
    val phone: Boolean = true,
)
