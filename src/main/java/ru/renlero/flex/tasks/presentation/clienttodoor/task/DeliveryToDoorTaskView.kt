/*
 * Declares the presenter side of the door-delivery task screen, adding delivery-specific actions
 * to TaskPresenter. attachView declares IOException and ParseException through @Throws for Java
 * callers.
 */
package ru.renlero.flex.tasks.presentation.clienttodoor.task

import java.io.IOException
import java.text.ParseException
import ru.renlero.flex.base.presentation.mvp.viewstate.ViewStateMarker
import ru.renlero.flex.navigation.global.TasksNavGraphApi
import ru.renlero.flex.tasks.presentation.common.TaskPresenter
import ru.renlero.flex.common.domain.model.delivery.DeliveryTask

interface DeliveryToDoorTaskView : TaskPresenter<DeliveryTask, DeliveryToDoorTaskViewState> {

    @Throws(IOException::class, ParseException::class)
    override fun attachView(view: DeliveryToDoorTaskViewState)

    override fun detachView()

    fun initWithArgs(arguments: TasksNavGraphApi.TaskDetailScreen.Args)

    /**
     * The fragment passes true from the call-prohibited dialog's call button and false from the
     * plain call button.
     */
    fun onClientCallClick(ignoreProhibitionIfNeeded: Boolean)

    fun onTimeReassignedClick()

    fun onSendArrivalTimeRequestClick()

    fun onArrivalTimeInfoCloseClick()

    fun onReassignInfoClick()

    override fun onRetryClick()
}
