/*
 * Declares the task-list backend endpoints for Retrofit with RxJava return types. Reads of tasks
 * and completed tasks come back as Single. Shift, task-state and order commands return Completable
 * with no body. Three commands carry ParseHttpExceptionTo, each naming the exception type for that
 * endpoint.
 */
package ru.renlero.flex.flextasklist

import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import ru.renlero.flex.base.data.error.ParseHttpExceptionTo
import ru.renlero.flex.base.domain.error.ParcelableHttpException
import ru.renlero.flex.flextasklist.data.model.exception.OpenShiftHttpException
import ru.renlero.flex.flextasklist.data.model.exception.TaskStateException
import ru.renlero.flex.flextasklist.data.model.raw.ClosedTasksResponse
import ru.renlero.flex.flextasklist.data.model.raw.TasksResponseRaw
import ru.renlero.flex.flextasklist.data.model.request.OpenShiftRequest
import ru.renlero.flex.flextasklist.data.model.request.TaskEventRequest

interface TaskListApi {

    @GET("v3/tasks")
    fun getTasks(): Single<TasksResponseRaw>

    @ParseHttpExceptionTo(OpenShiftHttpException::class)
    @POST("v1/shift")
    fun openShift(@Body request: OpenShiftRequest): Completable

    @ParseHttpExceptionTo(ParcelableHttpException::class)
    @POST("v1/shift/close")
    fun sendCloseShift(): Completable

    /**
     * The taskId fills the {taskId} path segment, so task 42 hits v1/tasks/42/state, and the event
     * travels in the request body.
     */
    @ParseHttpExceptionTo(TaskStateException::class)
    @PUT("v1/tasks/{taskId}/state")
    fun sendTaskEvent(@Path("taskId") taskId: Long, @Body request: TaskEventRequest): Completable

    /**
     * The order id goes only as the order_id query parameter, with no body. acceptOrder below
     * takes the same shape.
     */
    @POST("v1/reject-order")
    fun rejectOrder(@Query("order_id") orderId: Long): Completable

    @POST("v1/accept-order")
    fun acceptOrder(@Query("order_id") orderId: Long): Completable

    @GET("v1/tasks/completed")
    fun getClosedTasks(): Single<ClosedTasksResponse>
}
