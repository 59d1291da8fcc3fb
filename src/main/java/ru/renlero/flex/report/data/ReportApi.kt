/*
 * Retrofit endpoint that posts a device-state report; the Completable signals only success or
 * failure.
 */
package ru.renlero.flex.report.data

import io.reactivex.Completable
import retrofit2.http.Body
import retrofit2.http.POST
import ru.renlero.flex.report.data.model.request.ReportRequest

interface ReportApi {

    @POST("v1/set-device-state")
    fun reportStateSnapshot(@Body reportRequest: ReportRequest): Completable

}
