package ru.renlero.flex.tasks.presentation.quantityinfo

import ru.renlero.flex.base.presentation.mvp.BaseContractPresenter
import ru.renlero.flex.tasks.navigation.TasksNavGraph

/**
 * setScreenArguments must be called before the first view attach, because the initial load reads
 * the task id.
 */
interface QuantityInfoContract : BaseContractPresenter<QuantityInfoView> {

    /** Устанавливает аргументы в презентер */
    fun setScreenArguments(arguments: TasksNavGraph.QuantityInfoScreen.QuantityInfoArgs)

    /** Вызывается при закрытии диалога. */
    fun onCloseDialog()

    /** Обновить данные о количестве */
    fun refreshQuantityInfo()

    /** Нажатие на кнопку закрытия */
    fun onCloseButtonClick()
}
