/*
 * Gathers device details, the current time and Play Services status, then enqueues a location job
 * followed by a report job as one unique work chain.
 */
package report.collect

import android.os.Build
import androidx.work.ExistingWorkPolicy
import app.rx2.formatRfc3339Millis
import app.rx2.toJson
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import ru.renlero.flex.base.data.model.StartWorkModel
import ru.renlero.flex.report.data.model.request.ReportRequest
import ru.renlero.flex.report.data.model.request.ReportRequest.ReportInfo.TaskReportInfo
import ru.renlero.flex.report.data.model.request.ReportRequest.ReportInfo.WorkerReportInfo
import ru.renlero.flex.report.data.worker.ReportWorker
import ru.renlero.flex.tracking.location.data.LocationWorker

class EnqueueWorkersRunnable(
    val activeWorkers: List<WorkerReportInfo>,
    val taskReports: List<TaskReportInfo>,
    val reporter: WorkerReportStateProvider
) : Runnable {

    override fun run() {
        // Keeps only the active workers whose id matches no task id in string form. With workers
        // "5" and "abc" and a task whose id is 5, only "abc" remains.
        val workersToStart = activeWorkers.filter { activeWorker ->
            taskReports.none { it.id.toString() == activeWorker.id }
        }

        val manufacturer = "${Build.MANUFACTURER} ${Build.MODEL}"
        val androidVersion = Build.VERSION.RELEASE
        // The time comes from the injected clock service, not the device clock, and is formatted
        // as RFC 3339 with milliseconds.
        val nowFormatted = reporter.trueTime.currentDate().time.formatRfc3339Millis()
        // This is true only for a SUCCESS status; any other availability code counts as missing.
        val hasPlayServices = GoogleApiAvailability
            .getInstance()
            .isGooglePlayServicesAvailable(reporter.context) == ConnectionResult.SUCCESS

        // LocationWorker is listed before ReportWorker. The report is serialized to JSON with the
        // shared Gson under one input key, and the chain is submitted with KEEP and a global tag.
        reporter.workerHelper.runUniqueWorkChain(
            arrayOf(
                StartWorkModel("LocationWorker", LocationWorker::class.java, emptyMap<String, String>(), false),
                StartWorkModel(
                    "ReportWorker", ReportWorker::class.java,
                    mapOf(
                        "KEY_REPORT_REQUEST" to ReportRequest.ReportInfo(
                            "1.25.0 (33)",
                            manufacturer,
                            androidVersion,
                            nowFormatted,
                            hasPlayServices,
                            taskReports,
                            workersToStart
                        ).toJson(reporter.gson)
                    )
                )
            ),
            ExistingWorkPolicy.KEEP,
            "GLOBAL_WORKER_TAG"
        )
    }
}
