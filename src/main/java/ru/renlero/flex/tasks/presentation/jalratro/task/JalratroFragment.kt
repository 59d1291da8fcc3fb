/*
 * Shows one jalratro task and forwards the user's taps to JalratroPresenter. The presenter is
 * built in initNavigator and gets its navigation arguments in onCreate. From then on, it drives
 * the screen through the JalratroView methods, which write into the view binding. Click
 * subscriptions are made on every resume and disposed on pause, so taps only reach the presenter
 * while the screen is resumed.
 */
package ru.renlero.flex.tasks.presentation.jalratro.task

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import app.injection.DependencyProvider
import app.rx2.clicks2 as clicks
import app.rx2.firstClick
import app.rx2.viewBinding
import ru.renlero.flex.R
import ru.renlero.flex.common.domain.model.jalratro.JalratroTask
import ru.renlero.flex.navigation.core.extension.requirePayload
import ru.renlero.flex.navigation.core.navigator.Navigator
import ru.renlero.flex.tasks.databinding.FragmentJalratroTaskBinding
import ru.renlero.flex.tasks.injection.TasksComponent
import tasks.factory.TasksModule
import ru.renlero.flex.tasks.presentation.common.BaseTaskFragment
import ui.button3.ButtonStyle

class JalratroFragment : BaseTaskFragment<JalratroTask, JalratroView, JalratroPresenter>(), JalratroView {

    override fun initNavigator() {
        // Builds the presenter provider from the fragment's TasksComponent dependencies. The cast
        // to a provider of JalratroPresenter has its type argument erased, so it is not checked at
        // run time.
        val dependencies = DependencyProvider.getFragmentDependencies(this)[TasksComponent.Dependencies::class.java]
            as TasksComponent.Dependencies
        val component = TasksModule(dependencies)
        navigator = Navigator()
        presenterProvider = component.jalratroTaskPresenter as javax.inject.Provider<JalratroPresenter>
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sets the task id that loadTask and observeTask read, so it must run before the presenter
        // loads anything.
        presenter.initWithArguments(requirePayload())
    }

    override val layoutId: Int = R.layout.fragment_jalratro_task

    override fun showTask(task: JalratroTask) {
        binding.fragmentJalratroStateView.setTaskState(task)
        binding.fragmentJalratroCourierMemo.setText(task.lastMemoText)
        with(binding.fragmentJalratroClientInfoView) {
            // The sync icon shows only for a task not yet synced locally, and tapping it is the
            // only way to reach onSyncIconClick.
            imageSyncIcon.isVisible = !task.localIsSynced
            textTaskType.setText(task.type.taskTypeNameId)
            textAddress.text = task.address.text
            textJalratroName.apply {
                // A blank jalratro name hides the field rather than showing an empty line.
                isVisible = task.jalratroName.isNotBlank()
                text = task.jalratroName
            }
        }
        ru.renlero.flex.base.presentation.view.TitleReadMoreView.bindText(binding.viewHowToGetTo, task.howToGet)
    }

    override fun onScreenResumed() {
        with(binding) {
            addPauseDisposables(
                fragmentJalratroRouteButton clicks presenter::onBuildRouteClick,
                buttonEdit clicks presenter::onEditButtonClick,
                fragmentJalratroClientInfoView.imageSyncIcon clicks presenter::onSyncIconClick,
                fragmentJalratroCourierMemo clicks presenter::onMemoClick
            )
        }
        // Arms the state button as well, so it is subscribed again on each resume after the pause
        // disposal.
        showTaskUpdated()
    }

    override fun getContentView(): View = binding.fragmentJalratroStateButton

    override fun showTaskUpdated() {
        with(binding) {
            fragmentJalratroStateButton.firstClick(presenter::onStateButtonClick)
                .disposeOnPause()
        }
    }

    /**
     * Loading is shown on the edit button only; the state button is left as it is.
     */
    override fun showLoading(isLoading: Boolean) {
        binding.buttonEdit.setLoading(isLoading)
    }

    override fun setStateText(stateText: Int) {
        binding.fragmentJalratroStateButton.setText(stateText)
    }

    override fun setButtonsVisibility(editBtnVisible: Boolean, stateBtnVisible: Boolean, stateBtnColor: ButtonStyle) = with(binding) {
        buttonEdit.isVisible = editBtnVisible
        fragmentJalratroStateButton.isVisible = stateBtnVisible
        // The colour scheme is set even when the button is hidden, so it is already right when the
        // button shows again.
        fragmentJalratroStateButton.setButtonScheme(stateBtnColor)
    }

    override val troubleAction: () -> Unit = { presenter.onReloadRequested() }

    override fun setIcon(iconId: Int) = binding.buttonEdit.setIconResource(iconId)

    override val titleResId: Int = R.string.fragment_jalratro_title

    /**
     * FragmentJalratroTaskBinding binds the layout fragment_jalratro_task that layoutId names, so
     * the two must change together.
     */
    private val binding by viewBinding(FragmentJalratroTaskBinding::bind)
}
