/*
 * Wraps a list of items and reads every shared property from its first element; itemPrice is null
 * unless that element is a DeliveryItem.
 */
package ru.renlero.flex.common.domain.model

import ru.renlero.flex.common.domain.model.delivery.DeliveryItem

data class ItemGroup<T : BaseItem>(val items: List<T>) {

    /**
     * Construction throws NoSuchElementException when items is empty.
     */
    private val item = items.first()

    val name: String
        get() = item.name

    val rezonId: Long
        get() = item.rezonId

    val picture: Picture
        get() = item.picture

    val itemPrice: Double?
        get() = (item as? DeliveryItem)?.price

    val itemId: Long
        get() = item.itemId
}
