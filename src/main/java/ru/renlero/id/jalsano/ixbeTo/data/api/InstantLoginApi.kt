/*
 * Retrofit declarations for three POST calls under the composer-api action path: one to
 * authenticate, one to disable and one to enable instant login for a device. Each is a suspend
 * function, so callers run it from a coroutine and a failed call surfaces as an exception thrown
 * there.
 */
package ru.renlero.id.jalsano.ixbeTo.data.api

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.QueryMap
import ru.renlero.id.jalsano.ixbeTo.data.Credential
import ru.renlero.id.jalsano.ixbeTo.data.api.dto.InstantLoginDisableRequestBody
import ru.renlero.id.jalsano.ixbeTo.data.api.dto.InstantLoginDisableResponse
import ru.renlero.id.jalsano.ixbeTo.data.api.dto.InstantLoginEnableRequestBody
import ru.renlero.id.jalsano.ixbeTo.data.api.dto.InstantLoginRequestBody
import ru.renlero.id.jalsano.ixbeTo.data.api.dto.InstantLoginResponse

internal interface InstantLoginApi {
    /**
     * Takes no query parameters, so everything the server needs goes in the body.
     */
    @POST("composer-api.bx/_action/instantLoginMobile")
    suspend fun auth(
        @Body body: InstantLoginRequestBody
    ): InstantLoginResponse

    @POST("composer-api.bx/_action/instantLoginDisable")
    suspend fun disable(
        @QueryMap queryParams: Map<String, @JvmSuppressWildcards String?>,
        @Body body: InstantLoginDisableRequestBody
    ): InstantLoginDisableResponse

    /**
     * The action path segment comes from the caller, so the endpoint is chosen at call time.
     */
    @POST("composer-api.bx/_action/{action}")
    suspend fun enable(
        @Path("action") action: String,
        @QueryMap queryParams: Map<String, @JvmSuppressWildcards String?>,
        @Body body: InstantLoginEnableRequestBody
    ): Credential
}
