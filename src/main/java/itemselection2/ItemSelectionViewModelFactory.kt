/*
 * Supplies ThirdStepViewModel for ItemSelectionFragment: the host activity's DI component builds
 * it from the fragment's navigator value, with saved state tied to the given fragment.
 */
package itemselection2

import androidx.fragment.app.Fragment
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.di7.AppComponentProvider as DiModuleProvider

internal class ItemSelectionViewModelFactory(
    val fragment: Fragment,
    val owner: ItemSelectionFragment
) : AbstractSavedStateViewModelFactory(fragment, null) {

    // Builds the view model from the activity's DI component.
    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
        return fragment.requireActivity()
            .let {
                // Throws ClassCastException if the host activity does not implement the provider
                // interface.
                it as DiModuleProvider
                it.getComponent()
            }.getStepComponent(owner.itemsLazy.value) as T
    }
}
