package ru.renlero.flex.tasks.presentation.seller.task

import ru.renlero.flex.navigation.global.TasksNavGraphApi
import ru.renlero.flex.tasks.presentation.common.TaskPresenter

interface SellerPickupPresenterContract : TaskPresenter {
    fun onBackPressed()
    fun openTaskDetail(arguments: TasksNavGraphApi.TaskDetailScreen.Args)
    fun onCallRecipientClick()

    /**
     * Called when the pickup suggestion is accepted, to record the reassignment.
     */
    fun onSuggestionAccepted()
}
