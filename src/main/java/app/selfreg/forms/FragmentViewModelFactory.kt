/*
 * Creates per-fragment view models by asking the activity's component for a step component built
 * around the navigator held by the forms fragment; the saved state handle, key and class go
 * unused.
 */
package app.selfreg.forms

import androidx.fragment.app.Fragment
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.di7.AppComponentProvider
import app.navigation2.NavigatorImpl as Navigator

internal class FragmentViewModelFactory(
    private val fragment: Fragment,
    private val holder: FormsFragment
) : AbstractSavedStateViewModelFactory(fragment, null) {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle
    ): T {
        val component =
            (fragment.requireActivity() as AppComponentProvider).component
        // Reads holder.feature.value at creation time, and the cast throws if that value is null
        // or not a NavigatorImpl.
        return component.getStepComponent(holder.feature.value as Navigator) as T
    }

}
