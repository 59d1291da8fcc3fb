/*
 * Base for RxWorker subclasses that run one Single and turn its outcome into a WorkManager Result.
 * createWork maps a success to complete and any error to handleError, which subclasses can widen.
 * complete and fail delete the input data stored in WorkerPreferences under the id given in the
 * worker's input. retry keeps that data, so the next attempt can read it again through
 * getWorkInputData. Every retry, and every failure that has an exception, is logged through Timber
 * as a LogException.
 */
package ru.renlero.flex.base.data.worker

import android.content.Context
import androidx.work.ListenableWorker.Result
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import io.reactivex.Single
import javax.inject.Inject
import extensions.tagOf
import ru.renlero.flex.base.data.exceptions.CustomMessageHttpException
import ru.renlero.flex.base.data.exceptions.HostConnectionException
import ru.renlero.flex.base.data.exceptions.HostUnhandledException
import ru.renlero.flex.base.data.exceptions.LogException
import ru.renlero.flex.base.data.model.WorkerCriticalRetryCountException
import ru.renlero.flex.base.data.sharedpreferences.WorkerPreferences
import timber.log.Timber
import java.io.IOException

abstract class BaseWorker<T>(context: Context, workerParams: WorkerParameters) :
    RxWorker(context, workerParams) {

    @Inject
    lateinit var workerPreferences: WorkerPreferences

    abstract val tag: String

    /**
     * Lazy because it reads from inputData. It is null when the enqueuing side set no id; then
     * nothing is cleared and getWorkInputData throws.
     */
    private val workInputDataId by lazy { inputData.getString(Keys.KEY_WORK_INPUT_DATA_ID) }

    abstract fun getWork(): Single<T>

    abstract fun onInject()

    override fun createWork(): Single<Result> {
        return getWork().map(::handleSuccess).onErrorReturn(::handleError)
    }

    open fun handleSuccess(result: T): Result {
        return complete()
    }

    fun complete(): Result {
        clearInputData()
        return Result.success()
    }

    open fun handleError(error: Throwable): Result {
        // Connection and I/O failures are retried. A NullPointerException, such as the one
        // getWorkInputData throws when no id is set, fails the work, and so does any other error.
        return when (error) {
            is CustomMessageHttpException,
            is HostConnectionException,
            is HostUnhandledException,
            is IOException,
            -> retry("Call execute failed.", error)

            is NullPointerException -> fail("Not enough data to make request.", error)
            else -> fail("Call execute aborted.", error)
        }
    }

    fun retry(message: String, exception: Throwable?, code: Int? = null): Result {
        val error: Throwable? = reportResult(message, exception, code)
        // runAttemptCount starts at 0, so this extra log fires once, on the sixteenth run when the
        // count equals 15; later retries do not log it again.
        if (runAttemptCount == CRITICAL_RETRY_COUNT) {
            Timber.tag(tagOf(this)).e(
                WorkerCriticalRetryCountException(
                    this::class.java.simpleName,
                    CRITICAL_RETRY_COUNT,
                    error,
                ),
            )
        }
        return Result.retry()
    }

    fun fail(message: String, exception: Throwable? = null, code: Int? = null): Result {
        // Without an exception nothing is logged; the stored data is still deleted.
        exception?.let { reportResult(message, it, code) }
        clearInputData()

        return Result.failure()
    }

    private fun reportResult(message: String, exception: Throwable?, code: Int? = null): Throwable? {
        val paramBuilder = StringBuilder(message)
        val result = LogException(
            tagOf(this),
            paramBuilder.toString(),
            exception,
            code,
        )
        Timber.tag(tagOf(this)).e(result)
        return result.cause
    }

    private fun clearInputData() {
        workInputDataId?.let { id -> workerPreferences.workInputData(id).delete() }
    }

    @Throws(NullPointerException::class)
    fun getWorkInputData(): Map<String, String> {
        return workInputDataId?.let { id ->
            workerPreferences.workInputData(id).value
        } ?: throw NullPointerException("Work input data id is null.")
    }

    companion object {
        private const val CRITICAL_RETRY_COUNT = 15
    }
}
