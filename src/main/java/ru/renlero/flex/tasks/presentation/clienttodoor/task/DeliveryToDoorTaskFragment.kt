/*
 * Shows one door-delivery task and passes the user's actions on to DeliveryToDoorPresenter.
 * initNavigator gets the presenter provider from TasksModule, and onCreate hands the presenter its
 * navigation Args. The presenter then drives the screen through the DeliveryToDoorTaskViewState
 * methods implemented here, which fill the view binding: task data, client icons, button bar
 * style, state text and dialogs. Click subscriptions are made in onScreenResumed and registered
 * through addPauseDisposables. The state button is subscribed with firstClick, and showTaskUpdated
 * subscribes it again.
 */
package ru.renlero.flex.tasks.presentation.clienttodoor.task

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.lifecycle.viewmodel.CreationExtras
import app.dialog2.ProhibitedIgnoreClickListener
import app.dialog2.SecondaryDialogDismissListener
import app.injection.DependencyProvider
import app.rx2.firstClick
import app.rx2.subscribeClicks
import app.rx2.viewBindingDelegate
import ru.renlero.flex.R
import ru.renlero.flex.base.presentation.view.TitleReadMoreView
import ru.renlero.flex.common.domain.model.delivery.DeliveryTask
import ru.renlero.flex.navigation.core.extension.requirePayload
import ru.renlero.flex.navigation.core.navigator.Navigator
import ru.renlero.flex.navigation.global.TasksNavGraphApi
import ru.renlero.flex.tasks.databinding.FragmentDeliveryToDoorTaskBinding
import ru.renlero.flex.tasks.presentation.common.BaseTaskFragment
import tasks.factory.TasksDependencies
import tasks.factory.TasksModule
import time.ClockService
import ui.button3.ButtonStyle

class DeliveryToDoorTaskFragment : BaseTaskFragment<DeliveryTask, DeliveryToDoorTaskViewState, DeliveryToDoorPresenter>(), DeliveryToDoorTaskViewState {
    private val binding: FragmentDeliveryToDoorTaskBinding by viewBindingDelegate(FragmentDeliveryToDoorTaskBinding::bind)

    /**
     * These are hooks read by BaseTaskFragment. reassignAction does not call onTimeReassignedClick
     * directly; it hands it to showReassignConfirmDialog as that dialog's callback.
     */
    override val troubleAction: () -> Unit = { presenter.onRetryClick() }
    override val reassignAction: () -> Unit = { showReassignConfirmDialog(presenter::onTimeReassignedClick) }
    override val titleResId = R.string.fragment_delivery_to_door_task_title
    override val layoutId = R.layout.fragment_delivery_to_door_task
    /**
     * The state button serves as the content view that the base class works with.
     */
    override fun getContentView(): View = binding.buttonState
    override val defaultViewModelCreationExtras: CreationExtras get() = CreationExtras.Empty

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs on every creation, including recreation from saved state, so the presenter always
        // receives the screen's Args again.
        presenter.initWithArgs(requirePayload<TasksNavGraphApi.TaskDetailScreen.Args>())
    }

    override fun initNavigator() {
        // The presenter provider comes from a TasksModule built over the TasksDependencies found
        // for this fragment. Each call also sets a fresh Navigator.
        val dependencies = DependencyProvider.findDependencies(this)[TasksDependencies::class.java] as TasksDependencies
        val module = TasksModule(dependencies)
        navigator = Navigator()
        presenterProvider = module.clientToDoorTaskPresenter as javax.inject.Provider<DeliveryToDoorPresenter>
    }

    override fun showTask(task: DeliveryTask, trueTime: ClockService) {
        binding.viewState.apply {
            bindTask(task, trueTime)
            onArrivalTimeInfoBannerCloseClickListener = presenter::onArrivalTimeInfoCloseClick
            onSendArrivalTimeRequestClickListener = presenter::onSendArrivalTimeRequestClick
        }
        binding.viewCourierMemo.text = task.lastMemoText

        // The label comes from resolvePhoneText. The button is disabled when the recipient has no
        // phone, so no call click can come from it.
        binding.buttonCall.apply {
            text = task.recipient.resolvePhoneText(context)
            isEnabled = task.recipient.phone != null
        }

        binding.includeClientInfo.apply {
            // The sync icon shows while the task is not marked as locally synced. Its clicks are
            // routed to onSyncIconClick in onScreenResumed.
            imageSyncIcon.isVisible = !task.localIsSynced
            clientType.text = getString(R.string.task_type_name_client_to_door_delivery)
            address.text = task.address.text
            clientName.text = task.recipient.name
        }

        // The description is trimmed before binding, so leading or trailing whitespace does not
        // count toward the read-more text.
        TitleReadMoreView.bindText(binding.viewComment, task.description.trim())
    }

    /**
     * This method and the other icon methods only ever make an icon visible. Nothing in this class
     * hides them again.
     */
    override fun showPrepaidIcon() {
        binding.includeClientInfo.viewClientInfoIconPrepaid.isVisible = true
    }

    override fun showCallProhibitedIcon() {
        binding.includeClientInfo.viewClientInfoIconCallProhibited.isVisible = true
    }

    override fun showPremiumIcon() {
        binding.includeClientInfo.viewClientInfoIconPremium.isVisible = true
    }

    /**
     * Loading is shown on the edit button, not on the state button.
     */
    override fun setLoading(isLoading: Boolean) {
        binding.buttonEdit.setLoading(isLoading)
    }

    override fun setButtonBarStyle(editBtnVisible: Boolean, stateBtnVisible: Boolean, stateBtnColor: ButtonStyle) {
        binding.let { binding ->
            binding.buttonEdit.isVisible = editBtnVisible
            binding.buttonState.apply {
                isVisible = stateBtnVisible
                setButtonScheme(stateBtnColor)
            }
        }
    }

    /**
     * The dialog cannot be dismissed by back or an outside tap, so the user must pick cancel or
     * call. Call sends onClientCallClick(true) to go past the prohibition, while the plain call
     * button sends false.
     */
    override fun showCallProhibitedDialog() {
        AlertDialog.Builder(requireContext(), R.style.DefaultAlertDialog_Colored_CenterTitle)
                .apply {
                    setCancelable(false)
                    setIcon(R.drawable.ic_danger)
                    setTitle(R.string.dialog_call_prohibited_title)
                    setMessage(R.string.dialog_call_prohibited_message)
                    setNegativeButton(R.string.common_cancel, SecondaryDialogDismissListener())
                    setPositiveButton(R.string.common_call, ProhibitedIgnoreClickListener { presenter.onClientCallClick(true) })
                }
                .show()
    }

    override fun onScreenResumed() {
        // Every subscription is tied to the pause lifecycle, so each resume subscribes again
        // instead of stacking listeners.
        addPauseDisposables(
                binding.buttonRoute.subscribeClicks(presenter::onBuildRouteClick),
                binding.buttonCall.subscribeClicks { presenter.onClientCallClick(false) },
                binding.buttonEdit.subscribeClicks(presenter::onEditButtonClick),
                binding.includeClientInfo.imageSyncIcon.subscribeClicks(presenter::onSyncIconClick),
                binding.viewCourierMemo.subscribeClicks(presenter::onMemoClick)
        )
        showTaskUpdated()
    }

    override fun showTaskUpdated() {
        // The state button listens through firstClick, and it is subscribed again each time the
        // presenter reports an update. That is why onScreenResumed calls this too.
        addPauseDisposable(binding.buttonState.firstClick(presenter::onStateButtonClick))
    }

    override fun setStateText(stateText: Int) {
        binding.buttonState.setText(stateText)
    }

    override fun setStateIcon(iconId: Int) {
        // The icon is placed on the edit button, although the name speaks of state.
        binding.buttonEdit.setIconResource(iconId)
    }

    /**
     * Uses the same confirmation path as reassignAction, whichever side starts it.
     */
    override fun showTimeReassignInfo() = reassignAction()
}
