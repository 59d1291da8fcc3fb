package ru.renlero.flex.tasks.presentation.bank

import ru.renlero.flex.navigation.global.TasksNavGraphApi
import ru.renlero.flex.tasks.presentation.common.TaskPresenter

/**
 * Adds bank-task actions to the shared TaskPresenter contract.
 */
interface BankPresenterContract : TaskPresenter {
    fun handleArguments(arguments: TasksNavGraphApi.TaskDetailScreen.Args)
    fun onRetry()
    fun callRecipient()
}
