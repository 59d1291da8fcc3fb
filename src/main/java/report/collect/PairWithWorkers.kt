/*
 * Pairs incoming task reports with the worker list given at construction, with the task reports
 * placed first.
 */
package report.collect

import ru.renlero.flex.report.data.model.request.ReportRequest.ReportInfo

class PairWithWorkers(
    val workers: List<ReportInfo.WorkerReportInfo>
) : Function1<List<ReportInfo.TaskReportInfo>, Pair<List<ReportInfo.TaskReportInfo>, List<ReportInfo.WorkerReportInfo>>> {

    override fun invoke(taskReportInfoList: List<ReportInfo.TaskReportInfo>) =
        taskReportInfoList to workers
}
