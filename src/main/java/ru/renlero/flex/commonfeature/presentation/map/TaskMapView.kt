/*
 * Lists the calls the task map screen makes into its presenter: restoring state from a bundle and
 * navigation arguments, handling resume, and two user-location actions.
 */
package ru.renlero.flex.commonfeature.presentation.map

import android.os.Bundle
import ru.renlero.flex.base.presentation.mvp.BaseContractPresenter
import ru.renlero.flex.commonfeature.navigation.CommonNavGraph

interface TaskMapView : BaseContractPresenter<TaskMapDisplay> {

    fun restoreViewState(savedInstanceState: Bundle?, arguments: CommonNavGraph.TaskMapScreen.Args?)

    fun onViewResumed()

    fun highlightUserLocation()

    fun moveCameraToUserLocation()
}
