/*
 * Shows a principal pickup task screen and forwards user taps to PrincipalPresenter. initNavigator
 * builds the tasks component and takes the presenter provider from it, and onCreate hands the
 * navigation payload to the presenter. The presenter then pushes task data, state text and button
 * visibility back through the PrincipalView methods. Click streams are bound on each resume, and
 * the state button is bound through showTaskUpdated, which the presenter can also call after a
 * task update.
 */
package ru.renlero.flex.tasks.presentation.principalpickup

import android.os.Bundle
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import ui.button3.ButtonStyle
import app.injection.findComponentDependencies
import app.rx2.clicks2
import app.rx2.firstClick
import app.rx2.viewBindingDelegate
import ru.renlero.flex.R
import ru.renlero.flex.common.domain.model.principal.PrincipalTask
import ru.renlero.flex.navigation.core.extension.requirePayload
import ru.renlero.flex.navigation.core.navigator.Navigator
import ui.binding.FragmentPrincipalTaskBinding
import ru.renlero.flex.tasks.injection.TasksComponent
import tasks.factory.TasksModule as TasksComponentImpl
import ru.renlero.flex.tasks.presentation.common.BaseTaskFragment

class PrincipalFragment : BaseTaskFragment<PrincipalTask, PrincipalView, PrincipalPresenter>(), PrincipalView {

    override val titleResId = R.string.fragment_details_title
    override val layoutId = R.layout.fragment_principal_task

    /**
     * Built from the view inflated from layoutId through FragmentPrincipalTaskBinding::bind.
     */
    private val binding: FragmentPrincipalTaskBinding by viewBindingDelegate(FragmentPrincipalTaskBinding::bind)

    override fun initNavigator() {
        // The cast throws if the TasksComponent.Dependencies entry is absent or has another type.
        val dependencies = findComponentDependencies(this)[TasksComponent.Dependencies::class.java] as TasksComponent.Dependencies
        val component = TasksComponentImpl(dependencies)
        navigator = Navigator()
        presenterProvider = component.principalPickupPresenter as javax.inject.Provider<PrincipalPresenter>
    }

    /**
     * The state button is the view handed to the base fragment as its content view.
     */
    override fun getContentView(): View = binding.buttonState

    /**
     * Sets the visibility of both buttons and the color scheme of the state button in one call;
     * the presenter leans on the interface defaults, so the revert button is hidden unless it asks
     * otherwise.
     */
    override fun setStateButton(isRevertButtonVisible: Boolean, stateBtnVisible: Boolean, stateBtnColor: ButtonStyle) {
        with(binding) {
            buttonRevertState.isVisible = isRevertButtonVisible
            buttonState.isVisible = stateBtnVisible
            buttonState.setButtonScheme(stateBtnColor)
        }
    }

    override fun showTaskInfo(task: PrincipalTask) {
        with(binding) {
            viewState.setTaskState(task)
            viewMemo.text = task.lastMemoText

            buttonCall.apply {
                text = task.recipient.resolvePhoneText(context)
                // The call button is disabled when the recipient has no phone, matching the null
                // check in the presenter's onClientCallClick.
                isEnabled = task.recipient.phone != null
            }

            viewClientInfo.apply {
                // The sync icon is hidden once the task is synced locally and shown otherwise.
                imageSyncIcon.isGone = task.localIsSynced
                clientType.setText(task.type.taskTypeNameId)
                address.text = task.address.text
                clientName.apply {
                    // A blank name, such as one of spaces only, hides the row instead of showing
                    // empty text.
                    isGone = task.recipient.name.isBlank()
                    text = task.recipient.name
                }
            }

            // The description is trimmed first, so leading or trailing whitespace never reaches
            // the read-more view.
            ru.renlero.flex.base.presentation.view.TitleReadMoreView.bindText(viewComment, task.description.trim())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the presenter loads anything, because loadTask and observeTask read the
        // taskId set here.
        presenter.setArguments(requirePayload())
    }

    override fun onScreenResumed() {
        with(binding) {
            // Subscribes the five click handlers together, each tying one view to one presenter
            // callback.
            addPauseDisposables(
                buttonRoute.clicks2(presenter::onBuildRouteClick),
                buttonCall.clicks2(presenter::onClientCallClick),
                buttonRevertState.clicks2(presenter::onRevertStateClick),
                viewClientInfo.imageSyncIcon.clicks2(presenter::onSyncIconClick),
                viewMemo.clicks2(presenter::onMemoClick)
            )
        }

        // The state button is bound last, through the same method the presenter calls after a task
        // update.
        showTaskUpdated()
    }

    override fun showTaskUpdated() {
        with(binding) {
            // Uses firstClick instead of clicks2, and binds the button again on every call.
            addPauseDisposable(
                buttonState.firstClick(presenter::onStateButtonClick)
            )
        }
    }

    /**
     * Takes a string resource id, as returned by getStateText in the presenter.
     */
    override fun showStateText(stateText: Int) = binding.buttonState.setText(stateText)
}
