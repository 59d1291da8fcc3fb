/*
 * Sets each task's mapPosition to its list index in place and returns the same list.
 */
package app.flex.taskrx

import flex.task.Task2

object TaskIndexer : Function1<List<Task2>, List<Task2>> {
    override fun invoke(tasks: List<Task2>): List<Task2> {
        tasks.forEachIndexed { index, task ->
            task.mapPosition = index
        }
        return tasks
    }
}
