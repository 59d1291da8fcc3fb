/*
 * Mutable row of the RejectReason table, with column keys for querying by type and rmsId.
 */
package ru.renlero.flex.common.data.entities.reason

class RejectReasonEntity {
    companion object {
        const val TABLE_NAME = "RejectReason"
        const val KEY_TYPE = "type"
        const val KEY_RMS_ID = "rmsId"
    }

    /**
     * Defaults to -1 until assigned.
     */
    var rmsId: Long = -1L
    var name: String = ""
    var type: String = ""
    var isPhotoRequired: Boolean = false
}
