/*
 * Creates the fragment-scoped FirstStepViewModel by asking the host activity's DI component for a
 * route component built from the owner fragment's navigator.
 */
package app.forms.firststep

import androidx.fragment.app.Fragment
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.di7.AppComponentProvider as DiModuleProvider

internal class FragmentDiViewModelFactory(
    private val fragment: Fragment,
    private val owner: FormsFragment,
) : AbstractSavedStateViewModelFactory(fragment, null) {
    override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle
    ): T {
        val component = (fragment.requireActivity() as DiModuleProvider).getComponent()
        // Reading owner.appComponent.value forces the lazy navigator. The handle, key and class
        // are unused, and the result is cast to T unchecked.
        val dependency = component.getRouteComponent(owner.appComponent.value)
        return dependency as T
    }
}
