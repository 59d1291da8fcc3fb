/*
 * Asks the owner producer on every call, so the owner is resolved only when its store is needed.
 */
package di2

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(private val ownerProducer: Function0<ViewModelStoreOwner>) : Function0<ViewModelStore> {

    override fun invoke(): ViewModelStore =
        ownerProducer.invoke().viewModelStore
}
