/*
 * Lists the calls the delivery task screen makes into its presenter on top of TaskPresenter: time
 * reassignment, refresh, state button, arguments and calling the recipient.
 */
package ru.renlero.flex.tasks.presentation.clientdelivery.task

import java.io.IOException
import java.text.ParseException

import ru.renlero.flex.base.presentation.mvp.viewstate.ViewStateMarker
import ru.renlero.flex.common.domain.model.delivery.DeliveryTask
import ru.renlero.flex.navigation.global.TasksNavGraphApi
import ru.renlero.flex.tasks.presentation.common.TaskPresenter

interface DeliveryView : TaskPresenter<DeliveryTask, DeliveryTaskView> {

    fun onTimeReassignConfirmed()

    fun refreshTask()

    fun openTimeRange()

    fun sendTimeReassigned()

    fun onStateButtonClick(btnText: String)

    fun initFromArguments(arguments: TasksNavGraphApi.TaskDetailScreen.Args)

    fun callRecipient(ignoreConditions: Boolean)

    @Throws(IOException::class, ParseException::class)
    override fun attachView(view: DeliveryTaskView)

    override fun detachView()
}
