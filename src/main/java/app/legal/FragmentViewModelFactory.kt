/*
 * Supplies view models for a fragment, with the fragment as saved-state owner.
 */
package app.legal

import androidx.fragment.app.Fragment
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.di7.AppComponentProvider

class FragmentViewModelFactory(
    private val fragment: Fragment
) : AbstractSavedStateViewModelFactory(fragment, null) {

    // The view model is taken from the host activity's DI component.
    override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle
    ): T {
        // Throws if the fragment is detached or if the host activity does not implement
        // AppComponentProvider.
        val component = (fragment.requireActivity() as AppComponentProvider).component
        // Key, class and handle are ignored, so every request gets this result cast unchecked to
        // T.
        return component.getPrefetchComponent() as T
    }
}
