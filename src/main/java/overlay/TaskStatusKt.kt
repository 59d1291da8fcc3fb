/*
 * Forwards to TaskStatusFormatter and casts its untyped results to typed Kotlin pairs and triples.
 */
package overlay

import app.timer.overlay.TaskStatusFormatter
import ru.renlero.flex.common.data.dbmodel.flex.TaskDb

/** Kotlin-style entry points of TaskStatusFormatter, as TaskWidgetController calls them. */
fun createFlexTaskStateInfo(task: TaskDb?, hideOverdue: Boolean, newTaskTime: Long?, hideNewTaskTime: Boolean) =
    TaskStatusFormatter.buildTaskStatus(task, hideOverdue, newTaskTime, hideNewTaskTime)

/**
 * Only the Pair class is checked at runtime; a wrong element type fails later, where it is read.
 */
@Suppress("UNCHECKED_CAST")
fun Long.getSecondsTimerInfo() = TaskStatusFormatter.getTimeStatusColors(this) as Pair<Int?, Int?>

/**
 * Same for the Triple.
 */
@Suppress("UNCHECKED_CAST")
fun Long.getMinutesTimerInfo(allottedTime: Int, hideOverdue: Boolean) =
    TaskStatusFormatter.getTimeStatusParts(this, allottedTime, hideOverdue) as Triple<Long?, Int?, Int?>
