/*
 * Builds the ViewModel for CitySelectionFragment by asking the activity's DI component for the
 * route component tied to the fragment's navigator.
 */
package cityselection

import androidx.fragment.app.Fragment
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.di7.AppComponentProvider as DiModuleProvider
import app.navigation2.NavigatorImpl

class CitySelectionViewModelFactory(
    private val fragment: Fragment,
    private val owner: CitySelectionFragment
) : AbstractSavedStateViewModelFactory(fragment, null) {

    /**
     * The key, class and handle are ignored; the activity must implement DiModuleProvider and
     * lazyKey must hold a NavigatorImpl, otherwise a cast throws.
     */
    override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle
    ): T = (fragment.requireActivity() as DiModuleProvider).component
        .getRouteComponent(owner.lazyKey.value as NavigatorImpl) as T
}
