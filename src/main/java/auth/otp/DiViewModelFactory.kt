/*
 * Builds the fragment's ViewModels by asking the hosting activity's DI component to create one
 * from the saved-state handle that the AndroidX base factory supplies.
 */
package auth.otp

import androidx.fragment.app.Fragment
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import di2.DiModuleProvider

/** Factory for creating Fragment-scoped ViewModels with DI and SavedStateHandle support. */
class DiViewModelFactory(private val fragment: Fragment) :
    AbstractSavedStateViewModelFactory(fragment, null) {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
        // requireActivity throws if the fragment is detached, and this cast fails if the activity
        // is not a DiModuleProvider.
        return (fragment.requireActivity() as DiModuleProvider)
            .diComponent()
            .createViewModel(handle) as T
    }
}
