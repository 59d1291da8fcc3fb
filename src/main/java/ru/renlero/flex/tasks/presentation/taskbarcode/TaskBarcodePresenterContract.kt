/*
 * Declares what the barcode fragment may call on its presenter: attaching and detaching the view,
 * applying the screen arguments, and handling the scan-confirmation button.
 */
package ru.renlero.flex.tasks.presentation.taskbarcode

import ru.renlero.flex.base.presentation.mvp.BaseContractPresenter
import ru.renlero.flex.base.presentation.mvp.viewstate.ViewStateMarker
import ru.renlero.flex.tasks.navigation.TasksNavGraph

interface TaskBarcodePresenterContract : BaseContractPresenter<TaskBarcodeView> {

    override fun attachView(viewState: TaskBarcodeView)

    override fun detachView()

    fun applyArguments(arguments: TasksNavGraph.TaskBarcodeScreen.TaskBarcodeArgs)

    fun onBarcodeScannedButtonClick()
}
