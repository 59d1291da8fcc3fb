/*
 * Declares three Retrofit endpoints for a task: a PUT that changes its state, a POST that reports
 * a problem, and a POST that uploads a door-delivery image. Retrofit fills the {taskId} path
 * segment from the task id. The first two calls return a Completable, which signals only success
 * or error. The upload returns a Single holding one PhotoDeliveryToDoorRaw.
 */
package ru.renlero.flex.flexgiveout.data

import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import ru.renlero.flex.base.data.error.ParseHttpExceptionTo
import ru.renlero.flex.flexgiveout.data.model.PhotoDeliveryToDoorRaw
import ru.renlero.flex.flexgiveout.data.model.exception.TaskDoneHttpException
import ru.renlero.flex.flexgiveout.data.model.request.DeliveryToDoorImageSendRequest
import ru.renlero.flex.flexgiveout.data.model.request.DoneRequest
import ru.renlero.flex.flexgiveout.data.model.request.TaskProblemRequest

interface GiveoutApi {

    /**
     * Only this call carries the annotation naming TaskDoneHttpException.
     */
    @ParseHttpExceptionTo(TaskDoneHttpException::class)
    @PUT("v1/tasks/{taskId}/state")
    fun done(@Path("taskId") taskId: Long, @Body request: DoneRequest): Completable

    @POST("v1/tasks/{taskId}/unclaimed")
    fun sendTaskProblemEvent(@Path("taskId") taskId: Long, @Body request: TaskProblemRequest): Completable

    @POST("v1/courier/image/task-to-door")
    fun deliveryToDoorImageSend(
            @Body deliveryToDoorImageSendRequest: DeliveryToDoorImageSendRequest
    ): Single<PhotoDeliveryToDoorRaw>
}
