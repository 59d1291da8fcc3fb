/*
 * Declares the commands the task map presenter sends to its screen. These cover camera moves, a
 * highlighted location, route clearing, task focus, control offsets and the task list, plus
 * showMapState, which redraws the whole restored state at once.
 */
package ru.renlero.flex.commonfeature.presentation.map

import app.map.model.CameraPosition2
import app.map.model.GeoPoint
import ru.renlero.flex.base.presentation.mvp.viewstate.ViewStateCommand
import mapgeo.MapTask
import ru.renlero.flex.base.presentation.mvp.BaseContractView
import ru.renlero.flex.base.presentation.mvp.viewstate.scenario.SkipScenario

@ViewStateCommand(scenario = SkipScenario::class)
interface TaskMapDisplay : BaseContractView {

    fun moveCamera(latLng: GeoPoint)

    fun highlightLocation(latLng: GeoPoint)

    fun clearRoute()

    fun focusTask(taskId: Long)

    fun updateControlsOffsetTop(offset: Int)

    fun updateControlsOffsetBottom(offset: Int)

    fun showTasks(tasks: List<MapTask>)

    fun showMapState(
        cameraPosition: CameraPosition2?,
        timeIntervalsButtonVisible: Boolean,
        areTimeIntervalsOn: Boolean,
        focusedTask: Long?,
        taskList: List<MapTask>?
    )
}
