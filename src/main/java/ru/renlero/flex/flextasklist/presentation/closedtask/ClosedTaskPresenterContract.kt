/*
 * Adds the copy-click handler to the base presenter contract and restates attach and detach for
 * the closed-task view.
 */
package ru.renlero.flex.flextasklist.presentation.closedtask

import ru.renlero.flex.base.presentation.mvp.BaseContractPresenter
import ru.renlero.flex.base.presentation.mvp.viewstate.ViewStateMarker
import java.io.IOException
import java.text.ParseException

interface ClosedTaskPresenterContract : BaseContractPresenter<ClosedTaskView> {
    fun onOrderIdCopyClick(orderId: String)

    @Throws(IOException::class, ParseException::class)
    override fun attachView(view: ClosedTaskView)

    override fun detachView()
}
