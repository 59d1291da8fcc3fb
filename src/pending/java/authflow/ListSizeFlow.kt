package authflow

import authdomain.ItemModel
import re.f_2
import re.g_2

/**
 * Maps a flow of item model lists to a flow of their sizes.
 */
class ListSizeFlow(
    private val upstream: f_2<List<ItemModel>>,
) : f_2<Int> {
    override suspend fun collect(collector: g_2<Int>) {
        // Sizes are emitted in upstream order. An empty list emits 0.
        upstream.collect(ListSizeEmitter(collector))
    }
}
