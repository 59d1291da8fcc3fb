/*
 * Shows a seller pickup task and forwards its button clicks to a presenter. initNavigator builds
 * the presenter provider from the tasks dependencies, and onCreate hands the navigation payload to
 * the presenter. The presenter then drives the screen through showTask, showActionButton and
 * showStateText. Click subscriptions are registered on each resume through addPauseDisposables.
 * The state button's subscription is set up again on every resume and whenever showTaskUpdated is
 * called.
 */
package ru.renlero.flex.tasks.presentation.seller.task

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import databinding.FragmentSellerPickupTaskBinding
import app.injection.DependencyProvider
import app.rx2.clicks2
import app.rx2.firstClick
import app.rx2.viewBindingDelegate
import tasks.factory.TasksDependencies
import tasks.factory.TasksModule
import ru.renlero.flex.R
import ru.renlero.flex.common.domain.model.seller.SellerPickupTask
import ru.renlero.flex.navigation.core.extension.requirePayload
import ru.renlero.flex.navigation.core.extension.setBottomSheetEventListener
import ru.renlero.flex.navigation.core.navigator.Navigator
import ru.renlero.flex.navigation.global.TasksNavGraphApi
import ru.renlero.flex.tasks.presentation.common.BaseTaskFragment
import ui.button3.ButtonStyle

class SellerPickupTaskFragment : BaseTaskFragment<SellerPickupTask, SellerPickupView, SellerPickupPresenter>(),
    SellerPickupView {

    /**
     * Held in a field and returned by troubleAction, so that action always ends in
     * presenter.onBackPressed.
     */
    private val dismissCallback: () -> Unit = { presenter.onBackPressed() }

    private val binding by viewBindingDelegate(FragmentSellerPickupTaskBinding::bind)

    override val layoutId = R.layout.fragment_seller_pickup_task

    override val titleResId: Int? = R.string.fragment_seller_pickup_task_title

    override fun initNavigator() {
        // The lookup result is cast directly, so a missing or differently typed entry makes the
        // cast throw.
        val deps = DependencyProvider.getFragmentDependencies(this)[TasksDependencies::class.java] as TasksDependencies
        val component = TasksModule(deps)
        navigator = Navigator()
        presenterProvider = component.sellerTaskPresenter as javax.inject.Provider<SellerPickupPresenter>
    }

    override fun initViews() {
        super.initViews()
        // The suggestion bottom sheet must report its dismissal under this exact key for
        // onSuggestionAccepted to run.
        setBottomSheetEventListener(
            "KEY_SELLER_PICKUP_SUGGESTION_BOTTOM_SHEET_DISMISS",
            presenter::onSuggestionAccepted
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Casting the payload fails if the screen was opened with arguments of another type.
        presenter.openTaskDetail(requirePayload() as TasksNavGraphApi.TaskDetailScreen.Args)
    }

    override fun onScreenResumed() {
        addPauseDisposables(
            binding.fragmentSellerPickupRouteButton.clicks2(presenter::onBuildRouteClick),
            binding.fragmentSellerPickupCallButton.clicks2(presenter::onCallRecipientClick),
            binding.buttonRevertState.clicks2(presenter::onRevertStateClick),
            binding.fragmentSellerPickupClientInfoView.imageSyncIcon.clicks2(presenter::onSyncIconClick),
            binding.fragmentSellerPickupCourierMemo.clicks2(presenter::onMemoClick)
        )
        // Subscribes the state button here as well, so it is listened to again after every resume.
        showTaskUpdated()
    }

    override fun showTask(task: SellerPickupTask) {
        binding.fragmentSellerPickupStateView.setTaskState(task)
        binding.fragmentSellerPickupCourierMemo.setText(task.lastMemoText)
        binding.fragmentSellerPickupCallButton.apply {
            text = task.recipient.resolvePhoneText(context)
            // The phone text is still resolved when the phone is null, but the button is then
            // disabled.
            isEnabled = task.recipient.phone != null
        }
        binding.fragmentSellerPickupClientInfoView.apply {
            // The sync icon appears only while the task is not synced; clicking it calls
            // onSyncIconClick.
            imageSyncIcon.isVisible = !task.localIsSynced
            clientType.text = getString(task.type.taskTypeNameId)
            address.text = task.address.text
            clientName.text = task.recipient.name
            // The description is trimmed, so surrounding whitespace or line breaks are not shown.
            ru.renlero.flex.base.presentation.view.TitleReadMoreView.bindText(binding.viewComment, task.description.trim())
        }
    }

    override fun showActionButton(
        isRevertButtonVisible: Boolean,
        stateBtnVisible: Boolean,
        stateBtnColor: ButtonStyle
    ) {
        with(binding) {
            buttonRevertState.isVisible = isRevertButtonVisible
            fragmentSellerPickupStateButton.isVisible = stateBtnVisible
            // The scheme is applied even when the button is hidden.
            fragmentSellerPickupStateButton.setButtonScheme(stateBtnColor)
        }
    }

    override fun showTaskUpdated() {
        addPauseDisposable(binding.fragmentSellerPickupStateButton.firstClick(presenter::onStateButtonClick))
    }

    override fun showStateText(stateText: Int) {
        binding.fragmentSellerPickupStateButton.setText(stateText)
    }

    override fun getContentView(): View {
        // Returns the state button, not the whole layout.
        return binding.fragmentSellerPickupStateButton
    }

    override val troubleAction: () -> Unit get() = dismissCallback
}
