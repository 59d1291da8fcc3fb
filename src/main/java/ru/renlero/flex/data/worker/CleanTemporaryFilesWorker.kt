/*
 * Runs the temporary-file cleanup task as background work, wrapped in a Single that emits true
 * once the call returns. A thrown error becomes a retry with a fixed message, and a success
 * finishes the work.
 */
package ru.renlero.flex.data.worker

import android.content.Context
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import app.worker.tasks.CleanTemporaryFilesTask
import io.reactivex.Single
import ru.renlero.flex.base.data.worker.BaseWorker

class CleanTemporaryFilesWorker(
    val context: Context,
    workerParams: WorkerParameters)
    : BaseWorker<Boolean>(context, workerParams) {

    override val tag = CleanTemporaryFilesWorker::class.java.simpleName

    override fun onInject() {
        // nothing
    }

    override fun handleError(error: Throwable): Result {
        return retry("Call execute failed.", error)
    }

    override fun handleSuccess(result: Boolean): Result {
        // The Boolean is not inspected, so every emitted value counts as success.
        return Result.success()
    }

    override fun getWork(): Single<Boolean> {
        // Runs the cleanup on subscription and reports true once it is done
        return Single.fromCallable<Unit> { CleanTemporaryFilesTask(this).call() }.map { true }
    }
}
