/*
 * Converts stored task rows into report entries, copying their status flags and attaching each
 * task's workers.
 */
package report.collect

import ru.renlero.flex.common.data.dbmodel.TaskReportInfoDb
import ru.renlero.flex.report.data.model.request.ReportRequest.ReportInfo

class TaskReportInfoMapper(
    val workers: List<ReportInfo.WorkerReportInfo>,
    val reporter: WorkerReportStateProvider
) : Function1<List<TaskReportInfoDb>, List<ReportInfo.TaskReportInfo>> {

    override fun invoke(taskReportInfoDbList: List<TaskReportInfoDb>): List<ReportInfo.TaskReportInfo> {
        // The output keeps the input order, with one entry per row; an empty input gives an empty
        // list.
        return taskReportInfoDbList.map { taskInfo ->
            ReportInfo.TaskReportInfo(
                taskInfo.id,
                taskInfo.state.value,
                taskInfo.localFullInfoFetched,
                taskInfo.localRunningOutUpdated,
                taskInfo.localTimedOutUpdated,
                taskInfo.localIsSynced,
                taskInfo.isPrevious,
                workers.filter {
                    // A worker belongs to a task when its id equals the task id as a string. For
                    // example, task 12 takes the workers with id "12"; several workers or none can
                    // match.
                    taskInfo.id.toString() == it.id
                }
            )
        }
    }
}
