/*
 * Creates view models whose saved state is tied to the activity rather than the fragment; the
 * requested key and class are ignored, and the component's saved-state lookup result is returned.
 */
package app.selfreg.forms

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.di7.AppComponentProvider

internal class FragmentSharedViewModelFactory(
    private val fragment: Fragment,
    owner: FragmentActivity
) : AbstractSavedStateViewModelFactory(owner, null) {
    /**
     * The cast to T is unchecked, so a result that does not match modelClass fails only where the
     * caller uses it.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle
    ): T =
        ((fragment
            .requireActivity() as AppComponentProvider)
            .component
            .getSavedStateDependency(handle)) as T
}
