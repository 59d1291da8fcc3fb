package ru.renlero.flex.vehicle.data.api

import id.b_2
import id.x_2
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import ru.renlero.flex.vehicle.data.api.model.GarageRaw

interface GarageApi {

    @GET("v1/garage")
    fun getGarage(): x_2<GarageRaw>

    /**
     * Sends the whole garage, built by GarageRaw.MapperToResponse from the list of cars.
     */
    @POST("v1/garage")
    fun updateGarage(
        @Body garage: GarageRaw
    ): b_2
}
