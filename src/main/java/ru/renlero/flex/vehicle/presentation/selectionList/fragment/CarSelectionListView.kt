/*
 * Single entry point through which the presenter hands each SelectionState, whether a list or a
 * snackbar, to the view.
 */
package ru.renlero.flex.vehicle.presentation.selectionList.fragment

import ru.renlero.flex.base.presentation.mvp.BaseContractView
import selection.SelectionState

interface CarSelectionListView : BaseContractView {

    fun showState(state: SelectionState)
}
