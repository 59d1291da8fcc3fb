package ru.renlero.flex.flextasklist.presentation.price

import android.content.Context
import ru.renlero.flex.base.presentation.mvp.BaseContractPresenter
import ru.renlero.flex.flextasklist.navigation.FlexTasksNavGraph

interface TaskPricePresenterContract : BaseContractPresenter<TaskPriceView> {
    /**
     * The context is needed to resolve the primary color for the link span.
     */
    fun showPriceInfo(arguments: FlexTasksNavGraph.TaskPriceScreen.Args, context: Context)

    fun onOkButtonClicked()
}
