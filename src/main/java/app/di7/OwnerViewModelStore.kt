/*
 * Returns the ViewModelStore of the fragment from FragmentProvider by casting it to
 * ViewModelStoreOwner, fetched again on every call.
 */
package app.di7

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class OwnerViewModelStore(val ownerProvider: FragmentProvider) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return (ownerProvider() as ViewModelStoreOwner).viewModelStore
    }
}
