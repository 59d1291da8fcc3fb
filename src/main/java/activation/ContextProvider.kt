/*
 * Builds the activation screen's view model through the host activity's component; the activity
 * must implement AppComponentProvider, or the cast in create throws.
 */
package activation

import androidx.fragment.app.Fragment
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.di7.AppComponentProvider

/** The activation screen's view model, from the self-registration component. */
class ContextProvider(private val fragment: Fragment) : AbstractSavedStateViewModelFactory(fragment, null) {

    /**
     * The saved-state handle goes unused; getSessionComponent's result is cast unchecked to the
     * requested type.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T =
        (fragment.requireActivity() as AppComponentProvider).getComponent().getSessionComponent() as T
}
