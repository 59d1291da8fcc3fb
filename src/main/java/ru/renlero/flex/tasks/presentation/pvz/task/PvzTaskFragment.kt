/*
 * Shows the detail screen for a pickup-point task and forwards the user's taps to a presenter.
 * initNavigator builds the tasks component from the host's dependencies and stores the presenter
 * provider. onCreate then passes the screen's navigation arguments to the presenter. On each
 * resume, the button clicks are bound to presenter callbacks as pause disposables. The presenter
 * drives the screen back through the PvzTaskView methods, and showTaskUpdated binds the state
 * button's click again.
 */
package ru.renlero.flex.tasks.presentation.pvz.task

import android.os.Bundle
import android.view.View

import androidx.lifecycle.viewmodel.CreationExtras

import ui.button3.ButtonStyle

import app.rx2.clicks2
import app.rx2.firstClick
import app.rx2.getFormattedString
import app.rx2.viewBindingDelegate

import app.injection.findComponentDependencies

import ru.renlero.flex.R
import ru.renlero.flex.common.domain.model.pvz.PvzTask
import ru.renlero.flex.navigation.core.extension.requirePayload
import ru.renlero.flex.navigation.core.navigator.Navigator
import ru.renlero.flex.navigation.global.TasksNavGraphApi
import ui.binding.FragmentPvzTaskBinding
import ru.renlero.flex.tasks.injection.TasksComponent
import tasks.factory.TasksModule as TasksComponentImpl
import ru.renlero.flex.tasks.presentation.common.BaseTaskFragment

class PvzTaskFragment : BaseTaskFragment<PvzTask, PvzTaskView, PvzPresenter>(),
    PvzTaskView {

    override val layoutId: Int get() = R.layout.fragment_pvz_task
    override val titleResId: Int get() = R.string.fragment_pvz_title

    private val binding by viewBindingDelegate(FragmentPvzTaskBinding::bind)
    /**
     * troubleAction hands out this lambda, so the trouble action asks the presenter to retry.
     */
    private val backPressedHandler: () -> Unit = { presenter.onRetry() }
    override fun getContentView(): View = binding.fragmentPvzStateButton
    override val defaultViewModelCreationExtras: CreationExtras get() = CreationExtras.Empty
    override val troubleAction: () -> Unit get() = backPressedHandler

    // Builds the tasks component from the host's dependencies and wires the navigator and presenter provider.
    override fun initNavigator() {
        // If the lookup yields no dependencies, the cast to a non-null type throws and the
        // component is never built.
        val dependencies = findComponentDependencies(this)[TasksComponent.Dependencies::class.java] as TasksComponent.Dependencies
        val component = TasksComponentImpl(dependencies)
        navigator = Navigator()
        // The provider is cast without a type check, so it must actually supply PvzPresenter
        // instances.
        presenterProvider = component.pvzTaskPresenter as javax.inject.Provider<PvzPresenter>
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs on every creation, including recreation from savedInstanceState, so the
        // presenter receives the arguments again each time.
        presenter.showTaskDetail(requirePayload<TasksNavGraphApi.TaskDetailScreen.Args>())
    }

    override fun onScreenResumed() {
        with(binding) {
            addPauseDisposables(
                fragmentPvzRouteButton clicks2 presenter::onBuildRouteClick,
                buttonCall clicks2 presenter::onCallClick,
                buttonEdit clicks2 presenter::onEditButtonClick,
                fragmentPvzClientInfoView.imageSyncIcon clicks2 presenter::onSyncIconClick,
                fragmentPvzCourierMemo clicks2 presenter::onMemoClick
            )
        }
        // The state button is bound here rather than in the list above, so the presenter can bind
        // it again through showTaskUpdated.
        showTaskUpdated()
    }

    override fun setIcon(iconId: Int) {
        binding.buttonEdit.setIconResource(iconId)
    }

    override fun setActionButtons(editBtnVisible: Boolean, stateBtnVisible: Boolean, stateBtnColor: ButtonStyle) {
        with(binding) {
            // GONE removes the edit button from the layout instead of only hiding it.
            buttonEdit.visibility = if (editBtnVisible) View.VISIBLE else View.GONE
            fragmentPvzStateButton.setVisibility(if (stateBtnVisible) View.VISIBLE else View.GONE)
            fragmentPvzStateButton.setButtonScheme(stateBtnColor)
        }
    }

    override fun setLoading(isLoading: Boolean) {
        binding.buttonEdit.setLoading(isLoading)
    }

    override fun setStateText(stateText: Int) {
        binding.fragmentPvzStateButton.setText(stateText)
    }

    override fun showTask(task: PvzTask) {
        binding.fragmentPvzStateView.setTaskState(task)
        binding.fragmentPvzCourierMemo.text = task.lastMemoText
        with(binding.buttonCall) {
            // With no phone, the button shows placeholder text and is disabled, so onCallClick
            // cannot fire without a number.
            text = task.phone ?: getFormattedString(R.string.number_not_found)
            isEnabled = task.phone != null
        }
        with(binding.fragmentPvzClientInfoView) {
            // The sync icon appears only for tasks not yet synced, and tapping it calls
            // onSyncIconClick.
            imageSyncIcon.visibility = if (task.localIsSynced) View.GONE else View.VISIBLE
            clientType.setText(task.type.taskTypeNameId)
            address.text = task.address.text
            // The client name is always hidden on this screen, whatever the task holds.
            clientName.visibility = View.GONE
        }
        ru.renlero.flex.base.presentation.view.TitleReadMoreView.bindText(binding.viewHowToGetTo, task.howToGet)
        binding.fragmentPvzBusinessHours.setBusinessHours(task.businessHours)
    }

    override fun showTaskUpdated() {
        addPauseDisposable(binding.fragmentPvzStateButton.firstClick(presenter::onStateButtonClick))
    }
}
