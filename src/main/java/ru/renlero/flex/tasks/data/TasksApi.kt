/*
 * Declares Retrofit endpoints for one courier task, each keyed by a Long task id and returning an
 * RxJava Single or Completable. Seven getters call the same v2 task URL and differ only in the
 * response class the body is converted into, so the caller must pick the getter that matches the
 * task's kind. All three POST calls carry ParseHttpExceptionTo naming ParcelableHttpException, and
 * none of the GET calls do.
 */
package ru.renlero.flex.tasks.data

import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import ru.renlero.flex.base.data.error.ParseHttpExceptionTo
import ru.renlero.flex.base.domain.error.ParcelableHttpException
import ru.renlero.flex.common.data.model.request.taskevent.TaskEventRequest
import ru.renlero.flex.tasks.data.model.raw.AcceptedCargoRaw
import ru.renlero.flex.tasks.data.model.raw.TimeRangeResponseRaw
import ru.renlero.flex.tasks.data.model.raw.bank.BankTaskResponse
import ru.renlero.flex.tasks.data.model.raw.clientreturn.ClientReturnTaskResponse
import ru.renlero.flex.tasks.data.model.raw.delivery.DeliveryTaskResponse
import ru.renlero.flex.tasks.data.model.raw.jalratro.JalratroTaskResponse
import ru.renlero.flex.tasks.data.model.raw.principal.PrincipalTaskResponse
import ru.renlero.flex.tasks.data.model.raw.pvz.PvzTaskResponse
import ru.renlero.flex.tasks.data.model.raw.seller.SellerPickupTaskResponse
import ru.renlero.flex.tasks.data.model.request.SendTimeRangeRequest

interface TasksApi {

    @GET("v1/tasks/{taskId}/accepted_cargo")
    fun getAcceptedCargo(@Path("taskId") taskId: Long): Single<AcceptedCargoRaw>

    /**
     * Shares its path with sendTimeRange: the GET reads the proposed timeslots, and the POST
     * submits one chosen range.
     */
    @GET("v1/courier/task/{taskId}/proposed-timeslot")
    fun getTimeRanges(@Path("taskId") taskId: Long): Single<TimeRangeResponseRaw>

    @POST("v1/courier/task/{taskId}/proposed-timeslot")
    @ParseHttpExceptionTo(ParcelableHttpException::class)
    fun sendTimeRange(
        @Path("taskId") taskId: Long,
        @Body timeRangeRequest: SendTimeRangeRequest
    ): Completable

    /**
     * Sends only the task id in the path, with no request body.
     */
    @POST("v1/courier/task/{taskId}/reassign-time")
    @ParseHttpExceptionTo(ParcelableHttpException::class)
    fun sendTimeReassigned(
        @Path("taskId") taskId: Long
    ): Completable

    /**
     * This request is identical for all seven getters, so a getter whose class does not match the
     * returned task may fail to convert or may leave fields unfilled.
     */
    @GET("v2/courier/tasks/{taskId}")
    fun getBankTask(@Path("taskId") taskId: Long): Single<BankTaskResponse>

    @GET("v2/courier/tasks/{taskId}")
    fun getDeliveryTask(@Path("taskId") taskId: Long): Single<DeliveryTaskResponse>

    @GET("v2/courier/tasks/{taskId}")
    fun getJalratroTask(@Path("taskId") taskId: Long): Single<JalratroTaskResponse>

    @GET("v2/courier/tasks/{taskId}")
    fun getPrincipalTask(@Path("taskId") taskId: Long): Single<PrincipalTaskResponse>

    @GET("v2/courier/tasks/{taskId}")
    fun getPvzTask(@Path("taskId") taskId: Long): Single<PvzTaskResponse>

    @GET("v2/courier/tasks/{taskId}")
    fun getReturnTask(@Path("taskId") taskId: Long): Single<ClientReturnTaskResponse>

    @GET("v2/courier/tasks/{taskId}")
    fun getSellerTask(@Path("taskId") taskId: Long): Single<SellerPickupTaskResponse>

    /**
     * The path uses the singular "task" segment, while the v2 getters use "tasks".
     */
    @POST("v2/courier/task/{taskId}/event")
    @ParseHttpExceptionTo(ParcelableHttpException::class)
    fun taskEvent(
        @Path("taskId") taskId: Long,
        @Body taskEventRequest: TaskEventRequest
    ): Completable
}
