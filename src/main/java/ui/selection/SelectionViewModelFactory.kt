/*
 * Builds the step's view model by taking a component from the hosting activity and asking it for
 * the step component tied to the owner's navigator. The key, the class and the SavedStateHandle
 * are not used.
 */
package ui.selection

import androidx.fragment.app.Fragment
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.di7.AppComponentProvider as DiModuleProvider

class SelectionViewModelFactory(
    private val fragment: Fragment,
    private val owner: CitizenshipSelectionFragment
) : AbstractSavedStateViewModelFactory(fragment, null) {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle
    ): T {
        // The activity must implement DiModuleProvider, or this throws ClassCastException. The
        // cast to T is unchecked, so a wrong type fails only where the caller uses the result.
        return fragment.requireActivity().let { it as DiModuleProvider }
            .getComponent()
            .getStepComponent(owner.navigator) as T
    }
}
