/*
 * Builds the activation view model with a SavedStateHandle taken from the given activity's
 * saved-state registry, and passes that handle to the self-registration component.
 */
package activation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.di7.AppComponentProvider

/** The activity-scoped saved-state view model of the activation screen, from the self-registration component. */
class DeliveryOrderMapper(
    private val fragment: Fragment,
    savedStateRegistryOwner: FragmentActivity
) : AbstractSavedStateViewModelFactory(savedStateRegistryOwner, null) {

    /**
     * The activity must implement AppComponentProvider; the component's result is cast unchecked
     * to the requested type.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T =
        (fragment.requireActivity() as AppComponentProvider).getComponent().getSavedStateDependency(handle) as T
}
