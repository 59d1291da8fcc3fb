/*
 * Lists the two presenter calls the closed-order fragment makes: argument delivery on creation and
 * the close click.
 */
package ru.renlero.flex.flextasklist.presentation.orderclosed

import ru.renlero.flex.base.presentation.mvp.BaseContractPresenter
import ru.renlero.flex.navigation.global.FlexTasksNavGraphApi

interface OrderClosedPresenterContract : BaseContractPresenter<OrderClosedView> {
    fun onArgumentsReceived(arguments: FlexTasksNavGraphApi.OrderClosedScreen.Args)

    fun onCloseClicked()
}
