/*
 * Builds the activity-scoped view model by asking the host activity's DI component for a
 * saved-state dependency made from the SavedStateHandle that this factory receives.
 */
package app.forms.firststep

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.di7.AppComponentProvider as DiModuleProvider

class ActivityDiViewModelFactory(
    private val fragment: Fragment,
    owner: FragmentActivity,
) : AbstractSavedStateViewModelFactory(owner, null) {
    override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle
    ): T {
        // The key and the requested class are ignored, and the result is cast to T unchecked. The
        // activity cast throws if the host does not implement DiModuleProvider.
        return (fragment.requireActivity() as DiModuleProvider)
            .getComponent()
            .getSavedStateDependency(handle) as T
    }
}
