/*
 * Treats two task lists as equal when their sets of id and state pairs match, ignoring order and
 * all other fields.
 */
package app.di.worker

import ru.renlero.flex.common.data.dbmodel.TaskInfoDb

object TaskInfoListsEqualityChecker : (List<TaskInfoDb>, List<TaskInfoDb>) -> Boolean {
    override fun invoke(tasks: List<TaskInfoDb>, otherTasks: List<TaskInfoDb>): Boolean =
        tasks.map { it.id to it.state }.toSet() == otherTasks.map { it.id to it.state }.toSet()
}
