/*
 * Immutable CallRequest row; only taskId and status are required, and the three time values
 * default to null.
 */
package ru.renlero.flex.common.data.entities.delivery

class CallRequestEntity(

    val taskId: Long,

    val status: Int,

    val callTime: Long? = null,

    val deadlineTime: Long? = null,

    val warningTime: Long? = null
) {
    companion object {
        const val TABLE_NAME = "CallRequest"
        /**
         * snake_case, unlike the camelCase taskId keys of the other entities.
         */
        const val KEY_TASK_ID = "task_id"
    }
}
