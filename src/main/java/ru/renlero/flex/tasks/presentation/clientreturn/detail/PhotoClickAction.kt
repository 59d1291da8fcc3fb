/*
 * Hands a group's original picture URL to the adapter's photo listener when invoked; a group whose
 * picture reports no image produces no call.
 */
package ru.renlero.flex.tasks.presentation.clientreturn.detail

import ru.renlero.flex.common.domain.model.ItemGroup
import ru.renlero.flex.common.domain.model.clientreturn.ClientReturnItem

class PhotoClickAction(
    val group: ItemGroup<ClientReturnItem>,
    val adapter: ItemGroupAdapter,
) : Function0<Unit> {

    override fun invoke(): Unit = group.picture.let {
        if (it.hasPicture) {
            adapter.photoClickListener.invoke(it.original)
        }
    }
}
