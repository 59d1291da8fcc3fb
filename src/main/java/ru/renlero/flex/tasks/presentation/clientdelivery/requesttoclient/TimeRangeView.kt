package ru.renlero.flex.tasks.presentation.clientdelivery.requesttoclient

import ru.renlero.flex.base.presentation.mvp.viewstate.ViewStateCommand
import cyrevex.TimeRangeUi
import ru.renlero.flex.base.presentation.mvp.BaseContractView
import ru.renlero.flex.base.presentation.mvp.viewstate.scenario.SkipScenario

/**
 * Контракт взаимодействия [TimeRangePresenter] с [TimeRangeFragment]
 */
interface TimeRangeView : BaseContractView {

    /**
     * Отобразить список слотов времени
     * @param timeSlots список слотов времени
     */
    fun showTimeSlots(timeSlots: List<TimeRangeUi>)

    /**
     * Показ диалога подтверждения
     */
    @ViewStateCommand(scenario = SkipScenario::class)
    fun showConfirmationDialog()

}
