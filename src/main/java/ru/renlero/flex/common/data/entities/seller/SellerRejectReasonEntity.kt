/*
 * Mutable SellerRejectReason row tying a reason id and free-text description to a task.
 */
package ru.renlero.flex.common.data.entities.seller

class SellerRejectReasonEntity {
    companion object {
        const val TABLE_NAME = "SellerRejectReason"
        const val KEY_ID = "id"
        const val KEY_TASK_ID = "taskId"
    }

    var id: Long = -1L
    var taskId: Long = -1L
    var description: String = ""
}
