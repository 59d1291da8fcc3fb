/*
 * Declares a Retrofit call that sends a POST to a caller-given URL.
 */
package ru.renlero.id.jalsano.tracking

import retrofit2.http.POST
import retrofit2.http.Url

interface TrackingApi {
    @POST
    suspend fun track(@Url url: String)
}
