/*
 * Forwards each item list's size downstream, so a three-item list emits 3.
 */
package authflow

import authdomain.ItemModel
import kotlinx.coroutines.flow.FlowCollector

class ListSizeEmitter(
    private val downstream: FlowCollector<Int>,
) : FlowCollector<List<ItemModel>> {
    override suspend fun emit(value: List<ItemModel>) {
        downstream.emit(value.size)
    }
}
