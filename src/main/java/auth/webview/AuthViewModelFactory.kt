/*
 * Builds the fragment's view model by asking the hosting activity, which must implement
 * DiModuleProvider, for its DI component and returning that component's getSessionConfig result
 * cast to the requested type.
 */
package auth.webview

import androidx.fragment.app.Fragment
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import di2.DiModuleProvider

class AuthViewModelFactory(
    private val fragment: Fragment
) : AbstractSavedStateViewModelFactory(fragment, null) {
    override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle
    ): T {
        // requireActivity throws if the fragment is not attached, and the cast throws if the
        // activity is not a DiModuleProvider.
        val moduleProvider = fragment.requireActivity() as DiModuleProvider
        return moduleProvider.diComponent()
            .getSessionConfig() as T
    }
}
