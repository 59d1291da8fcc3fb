/*
 * Hosts the screen where the user picks between a posting selector and a tare box selector and
 * then presses start. Once the view exists, the arguments go to the presenter, which sets the
 * description text. Taps on either selector go to the presenter, which echoes the checked states
 * back through setSelectorsChecked. The start button passes the current tare box state so that the
 * presenter can choose which screen to open.
 */
package ru.renlero.flex.tasks.presentation.pvz.select

import android.os.Bundle
import android.view.View
import app.injection.DependencyProvider
import app.rx2.clicks2
import app.rx2.viewBindingDelegate
import ru.renlero.flex.R
import ru.renlero.flex.base.presentation.base.MvpToolbarFragment
import ru.renlero.flex.navigation.core.extension.requirePayload
import ru.renlero.flex.navigation.core.navigator.Navigator
import ui.binding.FragmentPvzSelectBinding
import ru.renlero.flex.tasks.injection.TasksComponent
import tasks.factory.TasksModule
import ru.renlero.flex.tasks.navigation.TasksNavGraph

internal class PvzSelectFragment :
    MvpToolbarFragment<PvzSelectContract.PvzSelectView, PvzSelectPresenter>(),
    PvzSelectContract.PvzSelectView {

    private val binding by viewBindingDelegate(FragmentPvzSelectBinding::bind)

    /**
     * No title is given here; the title is set in onResume instead, so it is applied again each
     * time the screen resumes.
     */
    override val titleResId: Int? = null

    override val layoutId: Int = R.layout.fragment_pvz_select

    override fun onResume() {
        super.onResume()
        setTitleRes(R.string.fragment_pvz_select_title)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The presenter calls setDescription from inside this call, so the view must already be
        // created at this point.
        presenter.initWithArguments(
            arguments = requirePayload<TasksNavGraph.PvzSelectScreen.PvzSelectArgs>()
        )

        // The tare box selector starts out checked; the posting selector keeps whatever state the
        // layout gives it.
        binding.viewTareBoxSelector.setChecked(true)
    }

    override fun onScreenResumed() {
        with(binding) {
            addPauseDisposables(
                viewTareBoxSelector.clicks2 {
                    presenter.updateSelectors(
                        isPostingChecked = false,
                        isTareBoxChecked = true
                    )
                },
                viewPostingSelector.clicks2 {
                    presenter.updateSelectors(
                        isPostingChecked = true,
                        isTareBoxChecked = false
                    )
                },
                buttonStartGiveout.clicks2 {
                    // The checked state is read at tap time, so the default from onViewCreated
                    // applies if no selector was ever tapped.
                    presenter.onStartClick(
                        isTareBoxSelectorChecked = viewTareBoxSelector.checked
                    )
                }
            )
        }
    }

    override fun setSelectorsChecked(isPostingChecked: Boolean, isTareBoxChecked: Boolean) {
        binding.apply {
            viewPostingSelector.setChecked(isPostingChecked)
            viewTareBoxSelector.setChecked(isTareBoxChecked)
        }
    }

    override fun setDescription(descriptionId: Int) {
        binding.textDescription.setText(descriptionId)
    }

    override fun initNavigator() {
        val moduleDeps = DependencyProvider.getFragmentDependencies(this)
            .get(TasksComponent.Dependencies::class.java) as TasksComponent.Dependencies
        val module = TasksModule(moduleDeps)

        navigator = Navigator()
        presenterProvider = module.pvzSelectPresenter as javax.inject.Provider<PvzSelectPresenter>
        // The same provider is also stored as basePresenterProvider for the base fragment.
        basePresenterProvider = presenterProvider
    }

}
