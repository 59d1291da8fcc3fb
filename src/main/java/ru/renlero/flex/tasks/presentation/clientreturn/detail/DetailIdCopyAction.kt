/*
 * Passes the item-id text currently shown in the bound row to the adapter's copy listener when
 * invoked.
 */
package ru.renlero.flex.tasks.presentation.clientreturn.detail

import ui.binding.ReturnItemBinding

class DetailIdCopyAction(
    val adapter: ItemGroupAdapter,
    val binding: ReturnItemBinding,
) : Function0<Unit> {

    override fun invoke(): Unit = adapter.detailIdCopyClickListener.invoke(binding.itemReturnDetailItemId.text)
}
