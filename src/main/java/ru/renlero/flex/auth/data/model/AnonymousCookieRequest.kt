/*
 * A Gson request body that carries the client id under the JSON key clientId.
 */
package ru.renlero.flex.auth.data.model

import com.google.gson.annotations.SerializedName

data class AnonymousCookieRequest(
    @SerializedName("clientId") val clientId: String
)
