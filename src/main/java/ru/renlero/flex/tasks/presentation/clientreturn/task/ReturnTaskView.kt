/*
 * The presenter contract for the client-return task screen, bound to ReturnTaskViewState.
 * attachView declares IOException and ParseException for Java callers. It also adds task loading,
 * argument intake, calling the recipient and retry.
 */
package ru.renlero.flex.tasks.presentation.clientreturn.task

import java.io.IOException
import java.text.ParseException
import ru.renlero.flex.base.presentation.mvp.viewstate.ViewStateMarker
import ru.renlero.flex.navigation.global.TasksNavGraphApi
import ru.renlero.flex.tasks.presentation.common.TaskPresenter
import ru.renlero.flex.common.domain.model.clientreturn.ClientReturnTask

interface ReturnTaskView : TaskPresenter<ClientReturnTask, ReturnTaskViewState> {
    @Throws(IOException::class, ParseException::class)
    override fun attachView(view: ReturnTaskViewState)

    override fun detachView()

    fun loadTask(): io.reactivex.Completable
    fun onArgumentsReceived(arguments: TasksNavGraphApi.TaskDetailScreen.Args)
    fun showRecipientPhone()
    fun onRetry()
}
