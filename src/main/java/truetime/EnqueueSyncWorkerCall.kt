/*
 * Wraps the worker start in a Callable so that initInternal can run it through
 * Completable.fromCallable as the first step of a resync.
 */
package truetime

import java.util.concurrent.Callable

import ru.renlero.flex.base.data.model.StartWorkModel
import ru.renlero.flex.truetime.data.worker.TrueTimeSyncWorker

/**
 * Starts the unique true time sync worker, replacing a running one.
 **/
class EnqueueSyncWorkerCall(
    private val receiver: TrueTimeManager
) : Callable<Unit> {

    override fun call() {
        // This unique name must match the one that observeUnfinishedSyncWork watches.
        receiver.workerHelper.runUniqueWork(
            StartWorkModel(
                "TrueTimeSyncWorker",
                TrueTimeSyncWorker::class.java,
                mapOf("KEY_BLOCK_ON_ERROR" to "true")
            ),
            androidx.work.ExistingWorkPolicy.REPLACE,
            "GLOBAL_WORKER_TAG",
        )
    }
}
