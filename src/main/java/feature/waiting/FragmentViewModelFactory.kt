/*
 * Supplies view models for a fragment from the hosting activity's component, with the fragment as
 * saved-state owner.
 */
package feature.waiting

import androidx.fragment.app.Fragment
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.di7.AppComponentProvider

class FragmentViewModelFactory(private val fragment: Fragment) :
    AbstractSavedStateViewModelFactory(fragment, null) {
    /**
     * Ignores key, class and handle; the activity must implement AppComponentProvider.
     */
    override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle
    ): T = (fragment.requireActivity() as AppComponentProvider)
        .getComponent()
        .getOrderComponent() as T
}
