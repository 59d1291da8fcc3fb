/*
 * Turns the pair of task reports and workers into a Completable that enqueues the work chain.
 */
package report.collect

import io.reactivex.Completable
import ru.renlero.flex.report.data.model.request.ReportRequest.ReportInfo.TaskReportInfo
import ru.renlero.flex.report.data.model.request.ReportRequest.ReportInfo.WorkerReportInfo

class StartWorkersFunction(
    val reporter: WorkerReportStateProvider
) : Function1<Pair<List<TaskReportInfo>, List<WorkerReportInfo>>, Completable> {

    override fun invoke(
        pair: Pair<List<TaskReportInfo>, List<WorkerReportInfo>>
    ): Completable {
        // The second element is the whole active-worker list; the runnable itself drops the
        // workers whose id matches a task.
        val (taskReports, brokenWorkers) = pair
        // fromRunnable delays the enqueue until subscription.
        return Completable.fromRunnable(EnqueueWorkersRunnable(brokenWorkers, taskReports, reporter))
    }
}
