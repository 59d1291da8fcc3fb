/*
 * Builds the reporting pipeline: it reads active WorkManager jobs, loads task rows, joins the two,
 * and enqueues the reporting chain. This provider is passed to each step, and the steps read its
 * DAO, clock, Gson, context and worker helper.
 */
package report.collect

import android.content.Context
import androidx.work.WorkInfo
import androidx.work.WorkQuery
import app.db.tasks.TaskStorage
import app.provider.TaskReportInfoFactory
import app.provider.WorkerReportInfoFactory
import app.rx2.justSingle
import com.google.gson.Gson
import io.reactivex.Completable
import ru.renlero.flex.base.data.worker.WorkerHelper
import ru.renlero.flex.report.data.model.request.ReportRequest.ReportInfo
import source.DataSource
import time.ClockService

class WorkerReportStateProvider(
    val workerHelper: WorkerHelper,
    val tasksDao: TaskStorage,
    val trueTime: ClockService,
    val taskReportInfoMapper: TaskReportInfoFactory,
    val workerReportInfoMapper: WorkerReportInfoFactory,
    val gson: Gson,
    val context: Context,
) : DataSource {

    override fun getDataSource(): Completable {
        // BLOCKED counts as active alongside queued and running work, so jobs that wait on others
        // in a chain are reported too.
        val activeWorkerStates = listOf(
            WorkInfo.State.ENQUEUED, WorkInfo.State.RUNNING, WorkInfo.State.BLOCKED
        )

        val allActiveWorkers = workerHelper.getWorkInfoList(
            WorkQuery.Builder.fromStates(activeWorkerStates).build()
        ).map {
            // The id, state name, output and progress data, tags and attempt count are copied as
            // plain values.
            ReportInfo.WorkerReportInfo(
                it.id.toString(),
                it.state.name,
                it.outputData.keyValueMap,
                it.tags,
                it.runAttemptCount,
                it.progress.keyValueMap
            )
        }.justSingle()

        // The worker list flows into task collection, and the resulting pair then drives the
        // enqueue step.
        return allActiveWorkers.flatMap(CollectTaskReportsFunction(this))
            .flatMapCompletable(StartWorkersFunction(this))
    }
}
