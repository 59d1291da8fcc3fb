/*
 * Declares the Retrofit endpoint that POSTs a PingRequest body to v1/courier/ping and emits the
 * parsed PingResponseRaw once as a Single.
 */
package ru.renlero.flex.tracking.location.data

import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST
import ru.renlero.flex.tracking.location.data.model.PingRequest
import ru.renlero.flex.tracking.location.data.raw.PingResponseRaw

interface TrackingApi {

    @POST("v1/courier/ping")
    fun ping(
        @Body pingRequest: PingRequest
    ): Single<PingResponseRaw>

}
