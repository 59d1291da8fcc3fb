/*
 * Acts as the producer function for a LazyItemProvider, rebuilding the list's intervals from the
 * latest content lambda.
 */
package app.lazylist

import app.compose.runtime.MutableState
import app.compose.runtime.State
import kotlin.ranges.IntRange

internal class ItemProviderFactory(
    contentBuilder: MutableState<(LazyListScope) -> Unit>,
    nearestItemsRange: MutableState<IntRange>,
    private val itemScope: LazyItemScope,
    private val state: LazyListState
) : () -> LazyItemProvider {

    /**
     * Both mutable states are stored as read-only State, so the factory can read them but never
     * writes them.
     */
    private val contentBuilder: State<(LazyListScope) -> Unit> = contentBuilder

    private val nearestItemsRange: State<IntRange> = nearestItemsRange

    override fun invoke(): LazyItemProvider {

        val builder = LazyIntervalsBuilder()

        // The content lambda runs on a fresh builder on every invoke, and intervals from earlier
        // calls are discarded.
        contentBuilder.value.invoke(builder)

        val intervals = builder.intervals

        // Header indexes are always passed as an empty list here.
        return LazyItemProvider(intervals, nearestItemsRange.value, emptyList(), itemScope, state)
    }
}
