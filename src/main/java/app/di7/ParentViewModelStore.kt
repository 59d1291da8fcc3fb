/*
 * Returns the grandparent fragment's ViewModelStore, resolving the grandparent through
 * ParentOfParentFragment again on every call.
 */
package app.di7

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class ParentViewModelStore(val ownerProvider: ParentOfParentFragment) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return (ownerProvider() as ViewModelStoreOwner).viewModelStore
    }
}
