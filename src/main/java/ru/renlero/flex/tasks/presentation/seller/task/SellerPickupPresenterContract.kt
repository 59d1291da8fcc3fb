/*
 * Lists the screen events that the seller pickup presenter handles on top of the general task
 * presenter calls: back, detail arguments, calling the recipient and accepting the suggestion.
 */
package ru.renlero.flex.tasks.presentation.seller.task

import ru.renlero.flex.navigation.global.TasksNavGraphApi
import ru.renlero.flex.tasks.presentation.common.TaskPresenter
import ru.renlero.flex.common.domain.model.seller.SellerPickupTask

interface SellerPickupPresenterContract : TaskPresenter<SellerPickupTask, SellerPickupView> {
    fun onBackPressed()
    fun openTaskDetail(arguments: TasksNavGraphApi.TaskDetailScreen.Args)
    fun onCallRecipientClick()

    fun onSuggestionAccepted()
}
