package authflow

import authdomain.ItemModel
import re.g_2

class ListSizeEmitter(
    private val downstream: g_2<Int>,
) : g_2<List<ItemModel>> {
    override suspend fun emit(value: List<ItemModel>) {
        // Only the count is forwarded. The items themselves never reach downstream.
        downstream.emit(value.size)
    }
}
