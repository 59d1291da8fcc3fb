/*
 * Creates view models from the hosting activity's component, passing it a SavedStateHandle drawn
 * from the activity's saved-state registry, so that state follows the activity, not the fragment.
 */
package app.selfreg.web

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.di7.AppComponentProvider

class FragmentSharedViewModelFactory(
    val fragment: Fragment,
    savedStateOwner: FragmentActivity,
) : AbstractSavedStateViewModelFactory(
    owner = savedStateOwner,
    defaultArgs = null,
) {

    override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle,
    ): T {
        // Throws if the fragment has no activity yet or any more.
        val activity = fragment.requireActivity()
        @Suppress("UNCHECKED_CAST")
        return (activity as AppComponentProvider).component.getSavedStateDependency(handle) as T
    }
}
