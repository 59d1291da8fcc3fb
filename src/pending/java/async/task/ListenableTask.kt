package async.task

import java.util.ArrayList
import java.util.concurrent.Executor

internal class ListenableTask<T>(resultProvider: KeyboardAction) {
    @Volatile
    private var result: Result<T?>? = null
    private val onCancel: (() -> Unit)? = null
    private val listeners = ArrayList<ListenerEntry<T?>>()

    private class ListenerEntry<T>(val successCallback: SuccessCallback<T>? = null, val failureCallback: FailureCallback? = null, val executor: Executor? = null)

    init {
        // Each reference resolves to the overload matching the property's function type, so
        // failures reach the Throwable overload.
        resultProvider.onSuccess = ::setTaskResult
        resultProvider.onFailure = ::setTaskResult
    }

    private fun setTaskResult(value: Any?) {
        val capturedValue = value as T
        // Storing and notifying under one lock means a listener added concurrently either sees the
        // stored result or is in the list.
        synchronized(this) {
            result = Result.success(capturedValue)
            for (listener in listeners) {
                listener.successCallback?.let { callback ->
                    dispatch(listener.executor) {
                        callback.onSuccess(capturedValue)
                    }
                }
            }
        }
    }

    private fun setTaskResult(throwable: Throwable) {
        synchronized(this) {
            result = Result.failure(throwable)
            for (listener in listeners) {
                listener.failureCallback?.let { callback ->
                    dispatch(listener.executor) {
                        callback.onFailure(throwable)
                    }
                }
            }
        }
    }

    /**
     * Replays an already stored result on the main thread, then registers the listener for later
     * results.
     */
    fun addListener(listener: TaskListener<T?>) {
        synchronized(this) {
            val value = result?.getOrNull()
            val cause = result?.exceptionOrNull()
            if (result?.isSuccess == true) {
                val capturedValue = value
                dispatch(null) {
                    listener.onSuccess(capturedValue)
                }
            }
            if (cause != null) {
                val capturedCause = cause
                dispatch(null) {
                    listener.onFailure(capturedCause)
                }
            }
            // No executor is given, so later callbacks also run on the main thread.
            listeners.add(ListenerEntry(listener, listener))
        }
    }

    companion object {
        // Runs on the given executor, or on the main thread when none is given.
        private fun dispatch(executor: Executor?, function: () -> Unit) {
            if (executor != null) {
                executor.execute(function)
            } else {
                TaskDispatchers.mainHandler.post(function)
            }
        }
    }
}
