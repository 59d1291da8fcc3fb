/*
 * Mutable row holder for the CardPosting table, linked to a task through taskId; every field has a
 * default.
 */
package ru.renlero.flex.common.data.entities.bank

class CardPostingEntity {

    companion object {
        const val TABLE_NAME = "CardPosting"
        const val KEY_TASK_ID = "taskId"
    }

    var id: Long = -1L

    var taskId: Long = -1L

    var barcode: String = ""

    var name: String = ""

}
