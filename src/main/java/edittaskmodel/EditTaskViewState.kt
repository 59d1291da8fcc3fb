package edittaskmodel

import androidx.annotation.StringRes

/**
 * What a task screen's edit chooser offers for the task's state: [index] titles the revert item
 * (the state the task goes back from), -1 when the state has no revert.
 */
data class EditTaskViewState(@StringRes val index: Int) {
    val hasIndex: Boolean get() = index != -1
}
