package items

import ru.renlero.flex.tasks.data.model.raw.ItemRaw

fun List<ItemRaw>.expandByQuantity(): ArrayList<ItemRaw> {
    val diffList = arrayListOf<ItemRaw>()
    // Map every element of the receiver into rawItems
    val rawItems = ArrayList<ItemRaw>(size)
    val iterator = iterator()
    while (iterator.hasNext()) {
        rawItems.add(iterator.next())
    }
    for (item in rawItems) {
        // Throws if dataMatrix or quantity is null.
        if (item.dataMatrix!!.isNotEmpty()) {
            diffList.add(item)
        } else {
            // Quantity 3 adds the same object three times; zero or negative adds nothing.
            repeat(item.quantity!!) {
                diffList.add(item)
            }
        }
    }
    return diffList
}

/** The same expansion, called as ItemExpander.expandByQuantity(items) by the task mappers. */
object ItemExpander {
    fun expandByQuantity(items: List<ItemRaw>): ArrayList<ItemRaw> = items.expandByQuantity()
}
