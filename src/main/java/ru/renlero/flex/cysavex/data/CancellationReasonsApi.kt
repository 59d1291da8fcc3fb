/*
 * Declares a Retrofit endpoint that posts a task cancellation request for a given task id and
 * completes without a response body.
 */
package ru.renlero.flex.cysavex.data

import io.reactivex.Completable
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path
import ru.renlero.flex.cysavex.data.model.request.TaskCancelRequest

interface CancellationReasonsApi {

    @POST("v1/tasks/{taskId}/unclaimed")
    fun sendTaskProblemEvent(@Path(value = "taskId") taskId: Long, @Body request: TaskCancelRequest): Completable
}
