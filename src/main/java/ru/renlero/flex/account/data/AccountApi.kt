/*
 * Retrofit endpoints for the courier account: one posts the courier type and completes with no
 * response body, the other fetches the courier's clearing id.
 */
package ru.renlero.flex.account.data

import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import ru.renlero.flex.account.data.model.ClearingIdResponse
import ru.renlero.flex.base.data.model.user.request.CourierTypeRequest

interface AccountApi {
    @POST("v1/courier/type")
    fun setUserDeliveryType(@Body request: CourierTypeRequest): Completable

    @GET("v1/courier/clearing_id")
    fun getCourierClearingId() : Single<ClearingIdResponse?>
}
