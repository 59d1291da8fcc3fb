/*
 * Builds the form screen's view model from the activity's dependency component, wiring in the
 * navigator owned by the FormsFragment.
 */
package app.form

import androidx.fragment.app.Fragment
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.di7.AppComponentProvider as DiModuleProvider

internal class FragmentViewModelFactory(
    private val fragment: Fragment,
    private val base: FormsFragment,
): AbstractSavedStateViewModelFactory(fragment, null) {

    override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle,
    ): T {
        // Reading base.dependenciesLazy.value here creates the navigator if needed. The
        // SavedStateHandle and modelClass are unused, and the result is cast unchecked to T.
        return ((fragment
            .requireActivity() as DiModuleProvider)
            .component
            .getFlowComponent(nestedNavigator = base.dependenciesLazy.value) as T)
    }
}
