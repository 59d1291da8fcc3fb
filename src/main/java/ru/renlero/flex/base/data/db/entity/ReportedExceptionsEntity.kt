/*
 * One ReportedExceptions row: message hash code and report timestamp, defaulting to -1 and 0.
 */
package ru.renlero.flex.base.data.db.entity

class ReportedExceptionsEntity {
    var messageHashCode: Int = -1
    var reportTimestamp: Long = 0

    companion object {
        const val TABLE_NAME = "ReportedExceptions"
    }
}
