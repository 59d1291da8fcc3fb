package pushclient

import com.vk.push.common.task.OnFailureListener
import com.vk.push.common.task.OnSuccessListener
import tasks.TaskCompletion

/**
 * Stand-in for a piece of the RuStore push client (not served here): passes a task's result on to
 * a completion.
 */
class SuccessAction<T>(private val completion: TaskCompletion<T>) : OnSuccessListener<T> {
    override fun onSuccess(result: T) = completion.setResult(result)
}

/** Passes a task's failure on to a completion. */
class FailureAction<T>(private val completion: TaskCompletion<T>) : OnFailureListener {
    override fun onFailure(exception: Throwable) = completion.setException(exception)
}

/** The same actions under the names the availability check uses. */
typealias SuccessHandler<T> = SuccessAction<T>
typealias FormState<T> = FailureAction<T>
