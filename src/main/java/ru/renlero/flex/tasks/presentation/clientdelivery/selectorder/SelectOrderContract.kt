/*
 * Defines what the order-selection presenter offers the screen. It takes navigation arguments,
 * opens a chosen order, handles info taps on an order, and attaches and detaches the view.
 */
package ru.renlero.flex.tasks.presentation.clientdelivery.selectorder

import java.io.IOException
import java.text.ParseException
import ru.renlero.flex.base.presentation.mvp.BaseContractPresenter
import ru.renlero.flex.base.presentation.mvp.viewstate.ViewStateMarker
import ru.renlero.flex.common.domain.model.delivery.DeliveryOrder
import ru.renlero.flex.navigation.global.TasksNavGraphApi

interface SelectOrderContract : BaseContractPresenter<SelectOrderView> {

    fun openOrder(order: DeliveryOrder)

    fun onOrderInfoClick(name: String, idAndTaskId: String)

    fun setArguments(arguments: TasksNavGraphApi.SelectOrderScreen.Args)

    /**
     * The declared checked exceptions make Java callers of attachView handle IOException and
     * ParseException.
     */
    @Throws(IOException::class, ParseException::class)
    override fun attachView(viewState: SelectOrderView)

    override fun detachView()
}
