/*
 * Retrofit interface that fetches server time from v1/ntp, sending the Ignore-update-hash header.
 */
package ru.renlero.flex.truetime.data

import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Headers
import ru.renlero.flex.truetime.data.model.raw.NtpModelRaw

interface TrueTimeApi {

    @GET("v1/ntp")
    @Headers("Ignore-update-hash: true")
    fun getNtp(): Single<NtpModelRaw>
}
