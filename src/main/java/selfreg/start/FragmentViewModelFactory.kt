/*
 * Builds the fragment-scoped view model by ignoring the requested class and saved state handle,
 * and returns whatever the hosting activity's component gives from getDeliveryComponent().
 */
package selfreg.start

import androidx.fragment.app.Fragment
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.di7.AppComponentProvider as DiModuleProvider

internal class FragmentViewModelFactory(private val fragment: Fragment) : AbstractSavedStateViewModelFactory(fragment, null) {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
        // The hosting activity must implement the provider interface, or this cast throws.
        return (fragment.requireActivity() as DiModuleProvider).getComponent().getDeliveryComponent() as T
    }
}
