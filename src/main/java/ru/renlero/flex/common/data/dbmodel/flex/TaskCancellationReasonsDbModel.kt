/*
 * Cancellation reason with a mutable, nullable description and id, both defaulting to empty
 * strings.
 */
package ru.renlero.flex.common.data.dbmodel.flex

data class TaskCancellationReasonsDbModel(
        var description: String? = "",
        var id: String? = ""
) {

    override fun toString(): String = "TaskCancellationReasonsDbModel(description=$description$id)"
}
