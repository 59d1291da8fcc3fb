/*
 * Holds a map task and, when invoked with no arguments, passes that task's id to the controller's
 * focus listener.
 */
package ru.renlero.flex.commonfeature.presentation.map

import mapgeo.MapTask

class MapCallbackLambda(
    val host: MapMarkersController,
    val state: MapTask
) : () -> Unit {

    override fun invoke() {
        host.taskFocusListener(state.id)
    }
}
