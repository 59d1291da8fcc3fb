/*
 * Stores one TaskNotification row that pairs a task id with a dismiss tag string.
 */
package ru.renlero.flex.common.data.entities.notifications

class TaskNotificationEntity {
    var taskId: Long = -1L
    var dismissTag: String = ""

    companion object {
        const val TABLE_NAME = "TaskNotification"
    }
}
