package worker.scheduling

import ru.renlero.flex.base.data.model.StartWorkModel
import ru.renlero.flex.base.data.worker.WorkerHelper
import ru.renlero.flex.data.worker.CleanTemporaryFilesWorker
import app.truetime.Dismissible
import java.util.concurrent.TimeUnit

class CleanTemporaryFilesScheduler(
    private val workerHelper: WorkerHelper
) : Dismissible {

    override fun dismiss() {
        // Registers CleanTemporaryFilesWorker to repeat every two days, tagged with its class name
        // and the global worker tag, with force off.
        workerHelper.runPeriodicWork(
            workAddModel = StartWorkModel(
                workTag = "CleanTemporaryFilesWorker",
                workerClass = CleanTemporaryFilesWorker::class.java,
                inputData = mapOf()
            ),
            dayCount = 2,
            timeUnit = TimeUnit.DAYS,
            globalWorkTag = "GLOBAL_WORKER_TAG",
            force = false
        )
    }
}
