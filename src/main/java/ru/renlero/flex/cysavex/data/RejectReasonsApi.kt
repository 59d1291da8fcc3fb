/*
 * Retrofit endpoints for courier task reasons: one loads the reason list, the other reports a
 * chosen reason for a task. A failed report is handled according to the ParseHttpExceptionTo
 * annotation.
 */
package ru.renlero.flex.cysavex.data

import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import ru.renlero.flex.base.data.error.ParseHttpExceptionTo
import ru.renlero.flex.base.domain.error.ParcelableHttpException
import ru.renlero.flex.cysavex.data.model.TaskTroubleRequest
import ru.renlero.flex.cysavex.data.model.raw.reason.ReasonsResponseRaw

interface RejectReasonsApi {

    @GET("v1/courier/task-reasons")
    fun getReasons(): Single<ReasonsResponseRaw>

    @POST("v1/courier/task/{taskId}/reason")
    @ParseHttpExceptionTo(ParcelableHttpException::class)
    fun taskTrouble(@Path(value = "taskId") taskId: Long, @Body taskTroubleRequest: TaskTroubleRequest): Completable

}
