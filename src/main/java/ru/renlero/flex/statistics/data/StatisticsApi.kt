/*
 * A Retrofit endpoint that posts a StatisticRequest body to v1/payments and returns raw payment
 * statistics as StatisticResponseRaw.
 */
package ru.renlero.flex.statistics.data

import retrofit2.http.Body
import retrofit2.http.POST
import ru.renlero.flex.statistics.data.model.StatisticResponseRaw
import ru.renlero.flex.statistics.data.model.request.StatisticRequest

interface StatisticsApi {

    @POST("v1/payments")
    suspend fun getStatisticByDate(
        @Body request: StatisticRequest
    ): StatisticResponseRaw

}
