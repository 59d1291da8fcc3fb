/*
 * Mutable record of a task's id, state and local flags; equality compares all seven fields.
 */
package ru.renlero.flex.common.data.dbmodel

data class TaskReportInfoDb(
        var id: Long,
        var state: TaskStateDb,
        var localFullInfoFetched: Boolean,
        var localRunningOutUpdated: Boolean,
        var localTimedOutUpdated: Boolean,
        var localIsSynced: Boolean,
        var isPrevious: Boolean
)
