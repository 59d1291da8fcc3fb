package authflow

import authdomain.ItemModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps a flow of item model lists to a flow of their sizes.
 */
class ListSizeFlow(
    private val upstream: Flow<List<ItemModel>>,
) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        // Sizes are emitted in upstream order. An empty list emits 0.
        upstream.collect(ListSizeEmitter(collector))
    }
}
