/*
 * Retrofit interface for the garage: GET v1/garage reads a GarageRaw, and POST v1/garage sends one
 * as the body.
 */
package ru.renlero.flex.vehicle.data.api

import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import ru.renlero.flex.vehicle.data.api.model.GarageRaw

interface GarageApi {

    @GET("v1/garage")
    fun getGarage(): Single<GarageRaw>

    @POST("v1/garage")
    fun updateGarage(
        @Body garage: GarageRaw
    ): Completable
}
