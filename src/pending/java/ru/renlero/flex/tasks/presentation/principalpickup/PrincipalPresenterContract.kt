package ru.renlero.flex.tasks.presentation.principalpickup

import java.io.IOException
import java.text.ParseException
import ru.renlero.flex.base.presentation.mvp.viewstate.ViewStateMarker
import ru.renlero.flex.navigation.global.TasksNavGraphApi
import ru.renlero.flex.tasks.presentation.common.TaskPresenter
import ru.renlero.flex.common.domain.model.principal.PrincipalTask

interface PrincipalPresenterContract : TaskPresenter<PrincipalTask, PrincipalView> {

    /**
     * Java callers must handle the IOException and ParseException declared here.
     */
    @Throws(IOException::class, ParseException::class)
    override fun attachView(viewState: PrincipalView)

    override fun detachView()

    fun onClientCallClick()

    /**
     * This must run before loading or observing, because it sets the taskId they use.
     */
    fun setArguments(arguments: TasksNavGraphApi.TaskDetailScreen.Args)
}
