/*
 * Translates the stored task state into the display state, with one branch for each of its six
 * values.
 */
package app.mapping2

import app.task2.TaskDisplayState
import javax.inject.Inject
import ru.renlero.flex.common.data.dbmodel.TaskStateDb

class TaskStateMapper @Inject constructor() {

    fun toTaskState(state: TaskStateDb): TaskDisplayState =
        when (state) {
            // With no else branch, adding a TaskStateDb value breaks compilation until it is
            // mapped here.
            TaskStateDb.NOT_STARTED -> TaskDisplayState.NOT_STARTED
            TaskStateDb.ON_WAY -> TaskDisplayState.ON_WAY
            TaskStateDb.HAVE_TROUBLES -> TaskDisplayState.HAVE_TROUBLES
            TaskStateDb.ARRIVED -> TaskDisplayState.ARRIVED
            TaskStateDb.CANCELED -> TaskDisplayState.CANCELED
            TaskStateDb.ENDED -> TaskDisplayState.ENDED
        }
}
