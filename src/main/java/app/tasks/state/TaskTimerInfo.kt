/*
 * Pairs a nullable task id and state with display info as one Parcelable.
 */
package app.tasks.state

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.renlero.flex.common.domain.model.flex.TaskState

@Parcelize
data class TaskTimerInfo(
    val taskId: Long?,
    val taskState: TaskState?,
    val stateInfo: FlexTaskStateInfo
) : Parcelable
