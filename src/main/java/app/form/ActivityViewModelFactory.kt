/*
 * Builds view models from the hosting activity's dependency component, which provides a
 * saved-state dependency built around each SavedStateHandle.
 */
package app.form

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.di7.AppComponentProvider as DiModuleProvider

internal class ActivityViewModelFactory(
    private val fragment: Fragment,
    base: FragmentActivity,
): AbstractSavedStateViewModelFactory(base, null) {

    override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle,
    ): T {
        // Throws ClassCastException unless the activity implements DiModuleProvider; modelClass is
        // ignored and the result is cast unchecked to T.
        return (fragment
            .requireActivity() as DiModuleProvider)
            .component
            .getSavedStateDependency(handle) as T
    }
}
