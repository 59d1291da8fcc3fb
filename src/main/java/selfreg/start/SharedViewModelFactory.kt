/*
 * Builds a view model that is stored on the activity, so every fragment that uses this factory
 * with the activity as owner shares one instance and its saved state handle.
 */
package selfreg.start

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.di7.AppComponentProvider as DiModuleProvider

internal class SharedViewModelFactory(private val fragment: Fragment, activity: FragmentActivity) :
    AbstractSavedStateViewModelFactory(activity, null) {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
        // The handle comes from the activity's saved state registry, so values written to it
        // survive process recreation; the fragment is used only to reach the activity.
        return (fragment.requireActivity() as DiModuleProvider).getComponent().getSavedStateDependency(handle) as T
    }
}
