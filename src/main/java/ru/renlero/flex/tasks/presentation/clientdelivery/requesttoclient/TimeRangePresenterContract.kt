package ru.renlero.flex.tasks.presentation.clientdelivery.requesttoclient

import ru.renlero.flex.base.presentation.mvp.BaseContractPresenter
import ru.renlero.flex.base.presentation.mvp.viewstate.ViewStateMarker
import ru.renlero.flex.tasks.navigation.TasksNavGraph

/**
 * Контракт взаимодействия [TimeRangeFragment] с [TimeRangePresenter]
 */
interface TimeRangePresenterContract : BaseContractPresenter<TimeRangeView> {

    /**
     * Установление аргументов навигации
     */
    fun setArguments(arguments: TasksNavGraph.TimeRangeScreen.TimeRangeArgs)

    /**
     * Нажатие на слот времени
     * @param position позиция в адаптере
     */
    fun onTimeRangeClick(position: Int)

    /**
     * Нажатие на кнопку "Отправить"
     */
    fun onSendButtonClick()

    /**
     * Redeclared from BaseContractPresenter with an unchanged signature.
     */
    override fun attachView(view: TimeRangeView)

    /**
     * Redeclared from BaseContractPresenter with an unchanged signature.
     */
    override fun detachView()

}
