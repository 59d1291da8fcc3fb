/*
 * Mutable record of one box that points back to its task through taskId, with constants naming its
 * table and columns.
 */
package ru.renlero.flex.common.data.entities.flex

class FBoxEntity {
    var id = ""
    var externalId = ""
    var weight = 0
    var taskId = -1L

    companion object {
        const val TABLE_NAME = "FBox"
        const val KEY_TASK_ID = "taskId"
        const val KEY_ID = "id"
    }
}
