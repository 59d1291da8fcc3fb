/*
 * A Retrofit endpoint that fetches one order's raw data, with the numeric order id placed in the
 * path.
 */
package ru.renlero.flex.statistics.data

import retrofit2.http.POST
import retrofit2.http.Path
import ru.renlero.flex.statistics.data.model.OrderResponseRaw

interface OrderApi {

    @POST("v1/orders/{id}")
    suspend fun getOrderById(
        @Path("id") orderId: Long
    ): OrderResponseRaw

}
