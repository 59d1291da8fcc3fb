/*
 * Schedules a periodic cleanup of temporary files whenever dismiss is called, running the worker
 * every two days under a fixed work id and a global group tag.
 */
package worker.scheduling

import ru.renlero.flex.base.data.model.StartWorkModel
import ru.renlero.flex.base.data.worker.WorkerHelper
import ru.renlero.flex.data.worker.CleanTemporaryFilesWorker
import app.truetime.Dismissible
import java.util.concurrent.TimeUnit
import androidx.work.ExistingPeriodicWorkPolicy

class CleanTemporaryFilesScheduler(
    private val workerHelper: WorkerHelper
) : Dismissible {

    override fun dismiss() {
        // The KEEP policy is passed on to the helper; under WorkManager it keeps existing work of
        // the same unique name instead of replacing it.
        workerHelper.runPeriodicWork(
            startWorkModel = StartWorkModel(
                workId = "CleanTemporaryFilesWorker",
                workerClass = CleanTemporaryFilesWorker::class.java,
                input = mapOf()
            ),
            repeatInterval = 2,
            repeatIntervalTimeUnit = TimeUnit.DAYS,
            groupTag = "GLOBAL_WORKER_TAG",
            existingPeriodicWorkPolicy = ExistingPeriodicWorkPolicy.KEEP
        )
    }
}
