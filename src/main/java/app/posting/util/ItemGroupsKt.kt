package app.posting.util

import ru.renlero.flex.common.domain.model.BaseItem
import ru.renlero.flex.common.domain.model.ItemGroup

fun MutableList<BaseItem>.groupByItemId(): List<ItemGroup<BaseItem>> {
    // Groups keep the first-seen order of item ids, and no group is ever empty.
    return groupBy { it.itemId }
        .map { entry->
            ItemGroup(entry.value)
        }
}
