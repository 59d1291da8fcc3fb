/*
 * Retrofit suspend endpoints for logging out and for confirming a trusted device; both post string
 * maps and may return null bodies.
 */
package ru.renlero.id.logout.data.api

import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

interface LogoutComposerApi {

    @POST("composer-api.bx/_action/logout?isSdk=true")
    @Headers("Cache-Control: no-cache")
    suspend fun logout(
        @Query("canConfirmTrusted")
        canConfirmTrusted: Boolean,
        @Body
        body: Map<String, String>
    ): LogoutResponse?

    @POST
    suspend fun confirmTrustedDevice(
        @Url url: String,
        @Body
        body: Map<String, String>
    ): ConfirmTrustedDeviceActionResponse?
}
