/*
 * Bank-specific calls the bank task presenter adds to the generic task presenter: taking screen
 * arguments, retrying a load, and calling the recipient.
 */
package ru.renlero.flex.tasks.presentation.bank

import ru.renlero.flex.navigation.global.TasksNavGraphApi
import ru.renlero.flex.tasks.presentation.common.TaskPresenter
import ru.renlero.flex.common.domain.model.bank.BankTask

interface BankPresenterContract : TaskPresenter<BankTask, BankView> {
    fun handleArguments(arguments: TasksNavGraphApi.TaskDetailScreen.Args)
    fun onRetry()
    fun callRecipient()
}
