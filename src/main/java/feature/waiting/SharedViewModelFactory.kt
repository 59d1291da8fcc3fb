/*
 * Builds a view model from the activity's saved state: create casts the activity to
 * AppComponentProvider, asks its component for the dependency built around the given
 * SavedStateHandle, and returns it as the requested type.
 */
package feature.waiting

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.di7.AppComponentProvider

/**
 * Фабрика для создания ViewModel, общей с Activity
 */
class SharedViewModelFactory(
    private val fragment: Fragment,
    savedStateRegistryOwner: FragmentActivity
) : AbstractSavedStateViewModelFactory(savedStateRegistryOwner, null) {

    override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle
    ): T {
        return (fragment.requireActivity() as AppComponentProvider)
            .getComponent()
            .getSavedStateDependency(handle) as T
    }
}
