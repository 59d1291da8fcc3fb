package app.di.interactor

import app.task2.TaskDisplayState
import edittaskmodel.EditTaskViewState

/** Maps a task's state to what its edit chooser offers: the revert item only for a state that can go back. */
class EditTaskStateMapper {

    fun map(state: TaskDisplayState): EditTaskViewState = EditTaskViewState(state.getRevertInfo(true).first)
}
