/*
 * Loads task rows and turns each one into a task report that carries its matching active workers.
 * It then pairs the reports with the full worker list for the next step.
 */
package report.collect

import ru.renlero.flex.report.data.model.request.ReportRequest.ReportInfo.TaskReportInfo
import ru.renlero.flex.report.data.model.request.ReportRequest.ReportInfo.WorkerReportInfo
import io.reactivex.Single

class CollectTaskReportsFunction(
    val reporter: WorkerReportStateProvider
) : Function1<List<WorkerReportInfo>, Single<Pair<List<TaskReportInfo>, List<WorkerReportInfo>>>> {

    override fun invoke(allActiveWorkers: List<WorkerReportInfo>): Single<Pair<List<TaskReportInfo>, List<WorkerReportInfo>>> {
        // An empty query result becomes an empty list, so the pair is still emitted.
        return reporter.tasksDao.queryTaskCount()
            .switchIfEmpty(Single.just(emptyList()))
            .map(TaskReportInfoMapper(allActiveWorkers, reporter))
            .map(PairWithWorkers(allActiveWorkers))
    }
}
