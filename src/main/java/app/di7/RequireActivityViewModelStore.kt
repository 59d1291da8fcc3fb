/*
 * Returns the hosting activity's ViewModelStore; requireActivity throws IllegalStateException when
 * the fragment is not attached.
 */
package app.di7

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

internal class RequireActivityViewModelStore(val fragment: Fragment) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
