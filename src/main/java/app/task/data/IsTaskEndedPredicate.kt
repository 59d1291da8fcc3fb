/*
 * Returns true only for the ENDED stored task state.
 */
package app.task.data

import ru.renlero.flex.common.data.dbmodel.TaskStateDb

object IsTaskEndedPredicate : (TaskStateDb) -> Boolean {

    override fun invoke(state: TaskStateDb) = state == TaskStateDb.ENDED
}
