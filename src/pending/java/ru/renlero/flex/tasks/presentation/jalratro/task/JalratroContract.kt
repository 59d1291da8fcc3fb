package ru.renlero.flex.tasks.presentation.jalratro.task

import java.io.IOException
import java.text.ParseException
import ru.renlero.flex.base.presentation.mvp.viewstate.ViewState
import ru.renlero.flex.navigation.global.TasksNavGraphApi
import ru.renlero.flex.tasks.presentation.common.TaskPresenter
import ru.renlero.flex.common.domain.model.jalratro.JalratroTask

/**
 * Presenter side of the jalratro task screen.
 */
interface JalratroContract : TaskPresenter<JalratroTask, JalratroView> {
    /**
     * Инициализация при открытии из навигации
     */
    fun initWithArguments(arguments: TasksNavGraphApi.TaskDetailScreen.Args)

    fun onReloadRequested()

    override fun detachView()

    /**
     * Declared throws let Java callers catch IO and parse failures from restoring.
     */
    @Throws(IOException::class, ParseException::class)
    override fun restoreViewState(viewState: ViewState)
}
