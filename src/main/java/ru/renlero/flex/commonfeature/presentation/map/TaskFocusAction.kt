/*
 * A no-argument callback that passes its task's id to the controller's taskFocusListener.
 */
package ru.renlero.flex.commonfeature.presentation.map

import mapgeo.MapTask

class TaskFocusAction(
    val controller: MapMarkersController,
    val task: MapTask
) : () -> Unit {

    override fun invoke() {
        controller.taskFocusListener.invoke(task.id)
    }
}
