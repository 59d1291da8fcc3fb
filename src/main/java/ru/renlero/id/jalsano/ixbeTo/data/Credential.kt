/*
 * Phone and password pair that the enable call's reply is decoded into.
 */
package ru.renlero.id.jalsano.ixbeTo.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class Credential(
    val phone: String,
    val password: String
)
