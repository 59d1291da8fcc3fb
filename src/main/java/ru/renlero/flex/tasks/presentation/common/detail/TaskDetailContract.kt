package ru.renlero.flex.tasks.presentation.common.detail

import ru.renlero.flex.base.presentation.mvp.BaseContractPresenter
import ru.renlero.flex.base.presentation.mvp.BaseContractView
import ru.renlero.flex.base.presentation.mvp.viewstate.scenario.SkipScenario
import ru.renlero.flex.navigation.core.screen.FragmentScreen
import ru.renlero.flex.navigation.global.TasksNavGraphApi
import ru.renlero.flex.base.presentation.mvp.viewstate.ViewStateCommand

interface TaskDetailContract {

    interface TaskDetailView : BaseContractView {

        fun setTitle(title: String)

        @ViewStateCommand(scenario = SkipScenario::class)
        fun showCopiedTaskId(taskId: String, feedbackMessage: String)

        @ViewStateCommand(scenario = SkipScenario::class)
        override fun showProgress()

        @ViewStateCommand(scenario = SkipScenario::class)
        fun hideProgress()

        /**
         * Used when the task type maps to exactly one screen.
         */
        @ViewStateCommand(scenario = SkipScenario::class)
        fun openScreen(screen: FragmentScreen, payload: TasksNavGraphApi.TaskDetailScreen.Args)

        /**
         * Used when the task type maps to more than one screen. The screens keep the order from
         * the presenter's mapping.
         */
        @ViewStateCommand(scenario = SkipScenario::class)
        fun showScreenChoice(screens: Array<FragmentScreen>, payload: TasksNavGraphApi.TaskDetailScreen.Args)
    }

    interface TaskDetailPresenterContract : BaseContractPresenter<TaskDetailView> {

        /**
         * taskTypeString, when present, must exactly match a TaskType constant name.
         */
        fun setArguments(arguments: TasksNavGraphApi.TaskDetailScreen.Args)

        /**
         * Index 0 is tracked as the delivery page, and any other index as the detail page.
         */
        fun onPageSelected(index: Int)

        fun onCopyTaskIdClicked()

        fun onBarcodeClicked()
    }
}
