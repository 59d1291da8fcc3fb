/*
 * Creates view models from the hosting activity's component, scoped to the fragment's own
 * saved-state registry; the key, class and handle are all ignored.
 */
package app.selfreg.web

import androidx.fragment.app.Fragment
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.di7.AppComponentProvider

class FragmentViewModelFactory(
    val fragment: Fragment,
) : AbstractSavedStateViewModelFactory(
    owner = fragment,
    defaultArgs = null,
) {

    override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle,
    ): T {
        val activity = fragment.requireActivity()
        // The activity must implement AppComponentProvider, otherwise this cast throws.
        @Suppress("UNCHECKED_CAST")
        return (activity as AppComponentProvider).component.getMapComponent() as T
    }
}
