/*
 * Shows one client delivery task and sends user input to DeliveryPresenter, which updates the
 * screen through the DeliveryTaskView callbacks. initNavigator builds the presenter provider from
 * the tasks dependencies, and onCreate then gives the presenter the navigation payload. showTask
 * fills the state view, the call button, the client info block and the comment from the task.
 * Click streams are subscribed on resume as pause disposables, while the state button's one-shot
 * click goes into view disposables and is set up again on every showTaskUpdated call.
 */
package ru.renlero.flex.tasks.presentation.clientdelivery.task

import android.os.Bundle
import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.viewmodel.CreationExtras
import ui.button3.ButtonStyle
import app.injection.DependencyProvider
import app.rx2.clicks2
import app.rx2.firstClick
import app.rx2.viewBindingDelegate
import ru.renlero.flex.R
import ru.renlero.flex.base.presentation.view.TitleReadMoreView
import ru.renlero.flex.common.domain.model.delivery.DeliveryTask
import ru.renlero.flex.navigation.core.extension.requirePayload
import ru.renlero.flex.navigation.core.navigator.Navigator
import ru.renlero.flex.navigation.global.TasksNavGraphApi
import ru.renlero.flex.tasks.databinding.FragmentDeliveryTaskBinding
import ru.renlero.flex.tasks.injection.TasksComponent
import tasks.factory.TasksModule
import ru.renlero.flex.tasks.presentation.common.BaseTaskFragment
import time.ClockService

class DeliveryTaskFragment : BaseTaskFragment<DeliveryTask, DeliveryTaskView, DeliveryPresenter>(), DeliveryTaskView {

    /**
     * Unlike reassignAction, this goes straight to the presenter with no confirmation step.
     */
    override val troubleAction: () -> Unit = {
        presenter.onTimeReassignConfirmed()
    }

    /**
     * presenter::sendTimeReassigned is passed as the confirm callback, so the reassignment is sent
     * only after the dialog is accepted.
     */
    override val reassignAction: () -> Unit = {
        showReassignConfirmDialog(presenter::sendTimeReassigned)
    }

    private val binding by viewBindingDelegate(FragmentDeliveryTaskBinding::bind)

    override val titleResId: Int = R.string.fragment_details_title

    override val layoutId: Int = R.layout.fragment_delivery_task

    /**
     * Returning Empty instead of the default extras means view models created through the default
     * factory get no fragment arguments or saved-state hooks from these extras.
     */
    override val defaultViewModelCreationExtras: CreationExtras
        get() = CreationExtras.Empty

    override fun getContentView(): View = binding.fragmentDeliveryStateButton

    override fun initNavigator() {
        // Resolves the tasks dependencies and builds the presenter from them
        val tasksDependencies = DependencyProvider.getFragmentDependencies(this)
            .get(TasksComponent.Dependencies::class.java) as TasksComponent.Dependencies
        // A new TasksModule is built on every initNavigator call, so the provider comes from a
        // fresh module each time.
        val tasksModule = TasksModule(tasksDependencies)

        navigator = Navigator()
        // Generic types are erased at runtime, so this cast is unchecked and only the presenter's
        // later use shows whether the provider yields a DeliveryPresenter.
        presenterProvider = tasksModule.clientDeliveryTaskPresenter as javax.inject.Provider<DeliveryPresenter>
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs on every onCreate, including recreation, so the presenter is given the
        // TaskDetailScreen payload again each time.
        presenter.initFromArguments(requirePayload<TasksNavGraphApi.TaskDetailScreen.Args>())
    }

    override fun onScreenResumed() {
        // These are registered as pause disposables, so they belong to the resumed period and are
        // subscribed again on each resume. The call button passes false here, while the giveout
        // dialog passes true.
        addPauseDisposables(
            binding.fragmentDeliveryRouteButton.clicks2(presenter::onBuildRouteClick),
            binding.fragmentDeliveryCallButton.clicks2 { presenter.callRecipient(false) },
            binding.buttonEdit.clicks2(presenter::onEditButtonClick),
            binding.fragmentDeliveryClientInfoView.imageSyncIcon.clicks2(presenter::onSyncIconClick),
            binding.fragmentDeliveryCourierMemo.clicks2(presenter::onMemoClick)
        )
        // Sets up the state button's one-shot click again after each resume.
        showTaskUpdated()
    }

    override fun showTaskUpdated() {
        // firstClick handles a single click, so another click is accepted only after
        // showTaskUpdated runs again. The button text is read at click time, so the presenter
        // receives whatever setStateText last set.
        addViewDisposables(binding.fragmentDeliveryStateButton.firstClick {
            presenter.onStateButtonClick(binding.fragmentDeliveryStateButton.text.toString())
        })
    }

    override fun showTask(task: DeliveryTask, trueTime: ClockService) {
        with (binding.fragmentDeliveryStateView) {
            bindTask(task, trueTime)
            // The listeners are reassigned on each bind, which replaces the ones set by the
            // previous task.
            onSendArrivalTimeRequestClickListener = presenter::openTimeRange
            onArrivalTimeInfoBannerCloseClickListener = presenter::onArrivalTimeInfoCloseClick
        }

        binding.fragmentDeliveryCourierMemo.setText(task.lastMemoText)

        binding.fragmentDeliveryCallButton.apply {
            text = task.recipient.resolvePhoneText(context)
            // The phone text is still resolved when phone is null, but the button is disabled so
            // no call can start.
            isEnabled = task.recipient.phone != null
        }

        binding.fragmentDeliveryClientInfoView.apply {
            // The sync icon shows only for tasks that are not synced locally, and its click goes
            // to onSyncIconClick.
            imageSyncIcon.visibility = if (task.localIsSynced) View.GONE else View.VISIBLE
            clientType.text = getString(task.type.taskTypeNameId)
            address.text = task.address.text
            clientName.text = task.recipient.name
        }

        // The description is trimmed before binding, so leading or trailing whitespace is not
        // shown.
        TitleReadMoreView.bindText(binding.viewComment, task.description.trim())
    }

    override fun setLoading(isLoading: Boolean) {
        binding.buttonEdit.setLoading(isLoading)
    }

    override fun setStateText(@StringRes stateText: Int) {
        binding.fragmentDeliveryStateButton.apply {
            setText(stateText)
        }
    }

    override fun setIcon(@DrawableRes iconId: Int) {
        binding.buttonEdit.setIconResource(iconId)
    }

    override fun setButtonBarState(
        editBtnVisible: Boolean,
        stateBtnVisible: Boolean,
        stateBtnColor: ButtonStyle
    ) {
        // GONE removes the button from layout, so the remaining buttons take its space.
        binding.buttonEdit.visibility = if (editBtnVisible) View.VISIBLE else View.GONE
        binding.fragmentDeliveryStateButton.apply {
            visibility = if (stateBtnVisible) View.VISIBLE else View.GONE
            setButtonScheme(stateBtnColor)
        }
    }

    override fun showPremiumIcon() {
        // This class only ever makes the client-info icons VISIBLE and never sets them back to
        // GONE, so an icon stays shown for the life of the view.
        binding.fragmentDeliveryClientInfoView.viewClientInfoIconPremium.visibility = View.VISIBLE
    }

    override fun showAlcoholIcon() {
        binding.fragmentDeliveryClientInfoView.viewClientInfoIconAlcohol.visibility = View.VISIBLE
    }

    override fun showJewelleryIcon() {
        binding.fragmentDeliveryClientInfoView.viewClientInfoIconJewellery.visibility = View.VISIBLE
    }

    override fun showAdultIcon() {
        binding.fragmentDeliveryClientInfoView.viewClientInfoIconAdult.visibility = View.VISIBLE
    }

    override fun showPrepaidIcon() {
        binding.fragmentDeliveryClientInfoView.viewClientInfoIconPrepaid.visibility = View.VISIBLE
    }

    override fun showCantGiveoutError() {
        // The OK button has a null listener, so it only dismisses the dialog.
        AlertDialog.Builder(requireContext()).apply {
            setMessage(R.string.fragment_delivery_cant_giveout_error_text)
            setPositiveButton(R.string.common_ok, null)
        }.show()
    }

    override fun showGiveoutConfirmDialog() {
        AlertDialog.Builder(requireContext(), R.style.DefaultAlertDialog_Colored_CenterTitle).apply {
            // The dialog can't be cancelled, so the only ways out are Cancel, which dismisses it,
            // or Call, which calls the recipient with true.
            setCancelable(false)
            setIcon(R.drawable.ic_danger)
            setTitle(R.string.dialog_giveout_confirmation_required_title)
            setMessage(R.string.dialog_giveout_confirmation_required_message)
            setNegativeButton(R.string.common_cancel) { dialog, _ -> dialog.dismiss() }
            setPositiveButton(R.string.common_call) { _, _ ->
                presenter.callRecipient(true)
            }
        }.show()
    }

}
