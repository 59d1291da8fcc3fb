/*
 * Request body that holds the client id sent to the initAuth endpoint.
 */
package ru.renlero.id.jalsano.initAuth

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InitAuthRequestBody(
    val clientId: String
)
