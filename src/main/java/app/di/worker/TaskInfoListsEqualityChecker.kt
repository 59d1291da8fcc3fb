package app.di.worker

import ru.renlero.flex.common.data.dbmodel.TaskInfoDb

object TaskInfoListsEqualityChecker : (List<TaskInfoDb>, List<TaskInfoDb>) -> Boolean {
    /**
     * Compares only id and state pairs, ignoring order and duplicates; changes in any other field
     * count as equal.
     */
    override fun invoke(p1: List<TaskInfoDb>, p2: List<TaskInfoDb>): Boolean =
        p1.map { it.id to it.state }.toSet() == p2.map { it.id to it.state }.toSet()
}
