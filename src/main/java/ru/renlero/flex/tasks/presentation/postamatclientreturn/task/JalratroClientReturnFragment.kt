/*
 * Renders a client return task screen and forwards user input to its presenter. Navigation
 * arguments reach the presenter in onCreate, before any click can fire. Click streams are
 * subscribed in onScreenResumed and registered as pause disposables, so they are tied to the
 * resumed screen. The presenter answers through the view methods below, which set the button bar,
 * the state text, the action icon and the task details.
 */
package ru.renlero.flex.tasks.presentation.postamatclientreturn.task

import android.os.Bundle
import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import app.rx2.clicks2
import app.rx2.firstClick
import app.rx2.viewBinding
import ru.renlero.flex.R
import ru.renlero.flex.common.domain.model.jalratro.clientreturn.JalratroClientReturnTask
import ru.renlero.flex.navigation.core.extension.requirePayload
import ru.renlero.flex.tasks.databinding.FragmentJalratroClientReturnTaskBinding
import tasks.factory.TasksModule as DaggerTasksComponent
import ru.renlero.flex.tasks.injection.TasksComponent
import ru.renlero.flex.tasks.presentation.common.BaseTaskFragment
import ui.button3.ButtonStyle
import app.injection.findComponentDependencies

class JalratroClientReturnFragment : BaseTaskFragment<JalratroClientReturnTask, JalratroClientReturnView, JalratroClientReturnPresenter>(), JalratroClientReturnView {

    /**
     * Built with the generated bind function, so it needs the inflated layout view.
     */
    private val binding by viewBinding(FragmentJalratroClientReturnTaskBinding::bind)

    /**
     * Kept as one lambda, so troubleAction returns the same instance on every read; it asks the
     * presenter to reload the task.
     */
    private val retryAction: () -> Unit = {
        presenter.onRetry()
    }

    override fun initNavigator() {
        // The tasks component is built from the dependencies found for this fragment, and it
        // supplies the presenter provider used by the base class.
        val dependencies = findComponentDependencies(this)[TasksComponent.Dependencies::class.java] as TasksComponent.Dependencies
        val component = DaggerTasksComponent(dependencies)
        navigator = ru.renlero.flex.navigation.core.navigator.Navigator()
        presenterProvider = component.jalratroReturnPresenter as javax.inject.Provider<JalratroClientReturnPresenter>
    }

    override val titleResId: Int = R.string.fragment_jalratro_client_return_task_title
    override val layoutId: Int = R.layout.fragment_jalratro_client_return_task
    override fun getContentView(): View = binding.stateButton
    override val troubleAction: () -> Unit get() = retryAction

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The task id must reach the presenter here, because loadTask, observeTask and
        // openJalratroScreen all read it.
        presenter.onDetailArgs(requirePayload())
    }

    override fun onScreenResumed() {
        addPauseDisposables(
            binding.routeButton.clicks2(presenter::onBuildRouteClick),
            binding.buttonEdit.clicks2(presenter::onEditButtonClick),
            binding.courierMemoView.clicks2(presenter::onMemoClick)
        )
        // Called here so the state button is wired on every resume, alongside the other click
        // streams.
        showTaskUpdated()
    }

    override fun showTaskUpdated() {
        // Registers the state button click handler as a pause disposable; it is called both on
        // resume and whenever the presenter reports that the task was updated.
        addPauseDisposable(binding.stateButton.firstClick(presenter::onStateButtonClick))
    }

    override fun setButtonBarStyle(editBtnVisible: Boolean, stateBtnVisible: Boolean, stateBtnColor: ButtonStyle) {
        binding.buttonEdit.isVisible = editBtnVisible
        binding.stateButton.isVisible = stateBtnVisible
        binding.stateButton.setButtonScheme(stateBtnColor)
    }

    override fun showLoading(isLoading: Boolean) {
        // Only the edit button shows loading; the state button is left as it is.
        binding.buttonEdit.setLoading(isLoading)
    }

    override fun setStateId(@StringRes stateText: Int) {
        binding.stateButton.setText(stateText)
    }

    override fun setActionIcon(@DrawableRes iconId: Int) {
        binding.buttonEdit.setIconResource(iconId)
    }

    override fun showTaskInfo(task: JalratroClientReturnTask) {
        binding.apply {
            stateInfoView.setTaskState(task)
            courierMemoView.text = task.lastMemoText
            clientInfoView.clientType.setText(task.type.taskTypeNameId)
            clientInfoView.address.text = task.address.text
            // The name row is hidden when the name is blank, so an empty name leaves no gap.
            clientInfoView.clientName.isVisible = task.jalratroName.isNotBlank()
            clientInfoView.clientName.text = task.jalratroName
            // howToGet is passed to the read-more view through its static bind helper.
            ru.renlero.flex.base.presentation.view.TitleReadMoreView.bindText(viewHowToGetTo, task.howToGet)
        }
    }

}
