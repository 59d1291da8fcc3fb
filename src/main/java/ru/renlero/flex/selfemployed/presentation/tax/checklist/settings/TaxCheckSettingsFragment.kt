/*
 * Settings screen for the self-employed check list, built around an unbind button. A tap asks the
 * presenter to open the unbind bottom sheet. Confirming in that sheet sends "KEY_UNBIND_EVENT"
 * back, and initViews routes it to onUnbindConfirmClicked. showProgress and hideProgress switch
 * the button between a disabled waiting state with a spinner and an enabled disconnect state.
 */
package ru.renlero.flex.selfemployed.presentation.tax.checklist.settings

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import app.injection.findComponentDependencies
import app.rx2.clicks
import app.rx2.viewBindingDelegate
import ru.renlero.flex.R
import ru.renlero.flex.base.presentation.base.MvpToolbarFragment
import ru.renlero.flex.navigation.core.extension.setBottomSheetEventListener
import ru.renlero.flex.navigation.core.navigator.Navigator
import ru.renlero.flex.selfemployed.databinding.FragmentSelfEmployedSettingsBinding
import ru.renlero.flex.selfemployed.injection.SelfEmployedComponent
import ru.renlero.flex.selfemployed.injection.DaggerSelfEmployedComponent as SelfEmployedComponentImpl

class TaxCheckSettingsFragment : MvpToolbarFragment<TaxCheckSettingsViewState, TaxCheckSettingsPresenter>(),
    TaxCheckSettingsViewState {

    override val layoutId = R.layout.fragment_self_employed_settings
    override val titleResId = R.string.fragment_self_employed_settings_title

    private val binding by viewBindingDelegate(FragmentSelfEmployedSettingsBinding::bind)

    /**
     * Builds the Dagger component from the dependencies found for this fragment and takes the
     * presenter provider from its checklist settings factory. That same provider is assigned to
     * both presenterProvider and basePresenterProvider.
     */
    override fun initNavigator() {
        val dependencies = findComponentDependencies(this)[SelfEmployedComponent.Dependencies::class.java]
            as SelfEmployedComponent.Dependencies
        val component = SelfEmployedComponentImpl(dependencies)
        navigator = Navigator()
        val presenterFactory = component.checklistSettingsFactory
        // At runtime only the raw Provider type is checked, not its presenter type argument.
        @Suppress("UNCHECKED_CAST")
        presenterProvider = presenterFactory as javax.inject.Provider<TaxCheckSettingsPresenter>
        basePresenterProvider = presenterProvider
    }

    override fun initViews() {
        // This key must match the one SelfEmployedUnbindBottomSheet finishes with.
        setBottomSheetEventListener("KEY_UNBIND_EVENT", presenter::onUnbindConfirmClicked)
    }

    /**
     * Shows the spinner, switches the label to the wait text and disables the button, so the
     * button cannot be tapped again while an unbind runs.
     */
    override fun showProgress() = with(binding) {
        selfEmployedSettingsUnbindActionProgress.isVisible = true
        selfEmployedSettingsUnbindAction.setText(R.string.self_employed_settings_unbind_wait)
        selfEmployedSettingsUnbindAction.isEnabled = false
    }

    /**
     * Reverses showProgress: it hides the spinner, restores the disconnect label and enables the
     * button again.
     */
    override fun hideProgress() = with(binding) {
        selfEmployedSettingsUnbindActionProgress.isVisible = false
        selfEmployedSettingsUnbindAction.setText(R.string.self_employed_settings_unbind_disconnect)
        selfEmployedSettingsUnbindAction.isEnabled = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Sets the title again from the same resource as titleResId.
        setTitleRes(R.string.fragment_self_employed_settings_title)
    }

    /**
     * Subscribes to the unbind button each time the screen resumes. A tap only opens the
     * confirmation sheet; the unbind itself starts from that sheet's result.
     */
    override fun onScreenResumed() {
        addPauseDisposable(
            binding.selfEmployedSettingsUnbindAction.clicks {
                presenter.openUnbindScreen()
            }
        )
    }
}
