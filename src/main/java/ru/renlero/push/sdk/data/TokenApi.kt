/*
 * Retrofit endpoint that posts a TokenUpdateRequest and reads no response body, so only the call's
 * success or failure counts.
 */
package ru.renlero.push.sdk.data

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The push backend's token registration.
 */
internal interface TokenApi {
    @POST("mobile-api.comms/v1/tokens")
    fun updateTokens(@Body request: TokenUpdateRequest): Call<Unit>
}
