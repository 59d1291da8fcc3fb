package completion

import com.vk.push.common.task.OnFailureListener
import com.vk.push.common.task.OnSuccessListener
import com.vk.push.common.task.Task

/**
 * Stand-in for a piece of the RuStore push client (not served here): a task completed from
 * outside with a result or an exception; listeners added before or after completion hear of it.
 */
class ResultHolder<T> : Task<T>() {
    private var value: Any? = null
    private var failure: Throwable? = null
    private var done = false
    private val onSuccess = mutableListOf<OnSuccessListener<T>>()
    private val onFailure = mutableListOf<OnFailureListener>()

    @Suppress("UNCHECKED_CAST")
    override val result: T get() = value as T
    override val throwable: Throwable? get() = failure
    override val isSuccessful: Boolean get() = done && failure == null
    override val isComplete: Boolean get() = done

    fun setResult(result: T) {
        value = result
        done = true
        onSuccess.forEach { it.onSuccess(result) }
    }

    fun setException(exception: Throwable) {
        failure = exception
        done = true
        onFailure.forEach { it.onFailure(exception) }
    }

    override fun addOnSuccessListener(listener: OnSuccessListener<T>): Task<T> {
        if (isSuccessful) listener.onSuccess(result) else if (!done) onSuccess += listener
        return this
    }

    override fun addOnFailureListener(listener: OnFailureListener): Task<T> {
        val error = failure
        if (done && error != null) listener.onFailure(error) else if (!done) onFailure += listener
        return this
    }
}
