/*
 * Groups items by itemId into ItemGroups, keeping the first-seen order of ids and of the items
 * within each group.
 */
package app.posting.util

import ru.renlero.flex.common.domain.model.BaseItem
import ru.renlero.flex.common.domain.model.ItemGroup

fun <T : BaseItem> List<T>.groupByItemId(): List<ItemGroup<T>> {
    return groupBy { it.itemId }
        .map { entry->
            ItemGroup(entry.value)
        }
}
