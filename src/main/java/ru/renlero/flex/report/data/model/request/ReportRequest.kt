/*
 * Models the body for the device-state report: the request itself carries one string, while nested
 * types describe app and device details plus task and worker states.
 */
package ru.renlero.flex.report.data.model.request

import ru.renlero.flex.common.data.model.request.LatLng

data class ReportRequest(
    val data: String
) {
    /**
     * coordinates defaults to null, so a report can be built without a location.
     */
    data class ReportInfo(
        val appVersion: String,
        val device: String,
        val androidVersion: String,
        val timestamp: String,
        val hasGoogleServices: Boolean,
        val tasks: List<TaskReportInfo>,
        val workers: List<WorkerReportInfo>,
        val coordinates: LatLng? = null
    ) {
        /**
         * Per-task flags for local fetch, update and sync status, plus that task's own workers.
         */
        data class TaskReportInfo(
            val id: Long,
            val state: String,
            val localFullInfoFetched: Boolean,
            val localRunningOutUpdated: Boolean,
            val localTimedOutUpdated: Boolean,
            val localIsSynced: Boolean,
            val isPrevious: Boolean,
            val workers: List<WorkerReportInfo>
        )

        data class WorkerReportInfo(
            val id: String,
            val state: String,
            val outputData: Map<String, Any>,
            val tags: Set<String>,
            val retryCount: Int,
            val request: Map<String, Any>
        )
    }

}
