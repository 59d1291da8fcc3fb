/*
 * Displays a client-return task and forwards the user's actions to a ReturnPresenter.
 * initNavigator sets up the presenter provider from TasksModule, and onCreate hands the screen
 * arguments to the presenter. The presenter then drives the views through the ReturnTaskViewState
 * callbacks such as showTask, setActionButtons, setStateText, setActionIcon and setLoading. Click
 * listeners are attached on every resume through the base class's pause-disposable helpers, and
 * showTaskUpdated wires the state button separately.
 */
package ru.renlero.flex.tasks.presentation.clientreturn.task

import android.os.Bundle
import android.view.View
import androidx.lifecycle.viewmodel.CreationExtras
import app.injection.findComponentDependencies
import app.rx2.clicks2
import app.rx2.firstClick
import app.rx2.viewBindingDelegate
import ru.renlero.flex.R
import ru.renlero.flex.base.presentation.view.TitleReadMoreView
import ru.renlero.flex.common.domain.model.clientreturn.ClientReturnTask
import ru.renlero.flex.navigation.core.extension.requirePayload
import ru.renlero.flex.navigation.core.navigator.Navigator
import ru.renlero.flex.navigation.global.TasksNavGraphApi
import ui.binding.FragmentReturnTaskBinding
import ru.renlero.flex.tasks.injection.TasksComponent
import tasks.factory.TasksModule
import ru.renlero.flex.tasks.presentation.common.BaseTaskFragment
import time.ClockService
import ui.button3.ButtonStyle

internal class ClientReturnTaskFragment :
    BaseTaskFragment<ClientReturnTask, ReturnTaskViewState, ReturnPresenter>(),
    ReturnTaskViewState {

    /**
     * The lambda reads presenter only when it is invoked, so presenter need not exist while the
     * fragment is being constructed.
     */
    private val onBackAction: () -> Unit = { presenter.onRetry() }
    private val binding: FragmentReturnTaskBinding by viewBindingDelegate(FragmentReturnTaskBinding::bind)

    // Builds the tasks module from the dependencies provided to this fragment.
    override fun initNavigator() {
        val tasksDependencies = findComponentDependencies(this)[TasksComponent.Dependencies::class.java]
            as TasksComponent.Dependencies
        val module = TasksModule(tasksDependencies)
        navigator = Navigator()
        // The module's provider is cast to the exact provider type that the base class's
        // presenterProvider expects.
        presenterProvider = module.clientReturnTaskPresenter as javax.inject.Provider<ReturnPresenter>
    }

    override fun showTask(task: ClientReturnTask, trueTime: ClockService) {
        binding.fragmentReturnStateView.bindTask(task, trueTime)
        binding.fragmentReturnStateView.onArrivalTimeInfoBannerCloseClickListener = presenter::onArrivalTimeInfoCloseClick
        binding.fragmentReturnCourierMemo.text = task.lastMemoText
        binding.fragmentReturnCallButton.text = task.recipient.resolvePhoneText(binding.fragmentReturnCallButton.context)
        // The call button is disabled when the recipient has no phone, but resolvePhoneText still
        // supplies its label.
        binding.fragmentReturnCallButton.isEnabled = task.recipient.phone != null

        // The sync icon shows only for tasks that are not synced locally; its click reaches
        // presenter.onSyncIconClick.
        binding.fragmentReturnClientInfoView.imageSyncIcon.visibility =
            if (!task.localIsSynced) View.VISIBLE else View.GONE
        binding.fragmentReturnClientInfoView.clientType.setText(task.type.taskTypeNameId)
        binding.fragmentReturnClientInfoView.address.text = task.address.text
        // A blank name hides the view, but the text is still assigned, so it stays current if the
        // name later changes.
        binding.fragmentReturnClientInfoView.clientName.visibility =
            if (task.recipient.name.isNotBlank()) View.VISIBLE else View.GONE
        binding.fragmentReturnClientInfoView.clientName.text = task.recipient.name
        // The description is trimmed first, so leading or trailing whitespace does not reach
        // TitleReadMoreView.
        TitleReadMoreView.bindText(binding.viewComment, task.description.trim())
    }

    override fun setActionButtons(isEditBtnVisible: Boolean, stateBtnVisible: Boolean, stateBtnColor: ButtonStyle) {
        binding.buttonEdit.visibility = if (isEditBtnVisible) View.VISIBLE else View.GONE
        binding.fragmentReturnStateButton.visibility = if (stateBtnVisible) View.VISIBLE else View.GONE
        binding.fragmentReturnStateButton.setButtonScheme(stateBtnColor)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The arguments are passed after super.onCreate and are delivered again each time the
        // fragment is created.
        presenter.onArgumentsReceived(requirePayload<TasksNavGraphApi.TaskDetailScreen.Args>())
    }

    override fun onScreenResumed() {
        // These subscriptions are created again on every resume instead of once in onCreate.
        addPauseDisposables(
            binding.fragmentReturnRouteButton.clicks2(presenter::onBuildRouteClick),
            binding.fragmentReturnCallButton.clicks2(presenter::showRecipientPhone),
            binding.buttonEdit.clicks2(presenter::onEditButtonClick),
            binding.fragmentReturnClientInfoView.imageSyncIcon.clicks2(presenter::onSyncIconClick),
            binding.fragmentReturnCourierMemo.clicks2(presenter::onMemoClick)
        )
        // The state button is not included in the list above; its single subscription comes only
        // from showTaskUpdated.
        showTaskUpdated()
    }

    override fun showTaskUpdated() {
        // Uses firstClick rather than clicks2, so the presenter can call showTaskUpdated again to
        // re-register the state button.
        addPauseDisposable(binding.fragmentReturnStateButton.firstClick(presenter::onStateButtonClick))
    }

    override fun getContentView(): View = binding.fragmentReturnStateButton

    override val titleResId: Int? = R.string.fragment_details_title

    override val layoutId: Int = R.layout.fragment_return_task

    override fun setStateText(stringId: Int) {
        binding.fragmentReturnStateButton.setText(stringId)
    }

    override fun setActionIcon(iconId: Int) {
        binding.buttonEdit.setIconResource(iconId)
    }

    /**
     * The trouble action calls presenter.onRetry.
     */
    override val troubleAction: () -> Unit get() = onBackAction

    /**
     * Default view-model creation therefore receives no extras.
     */
    override val defaultViewModelCreationExtras: CreationExtras get() = CreationExtras.Empty

    /**
     * Only the edit button shows the loading state.
     */
    override fun setLoading(isLoading: Boolean) {
        binding.buttonEdit.setLoading(isLoading)
    }
}
