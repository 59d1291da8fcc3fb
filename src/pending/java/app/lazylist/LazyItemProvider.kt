/*
 * Serves list items from interval content built once, when the provider is constructed. Count,
 * keys, key-to-index map, content types and rendering all go through that content. Header indexes
 * and the item scope are returned exactly as they were passed in.
 */
package app.lazylist

import app.compose.lambdas.composableLambda
import app.compose.runtime.Composable
import app.lazylayout.LazyIntervalContent
import app.lazylayout.LazyIntervalList
import app.lazylayout.PinnableItemProvider
import kotlin.ranges.IntRange

internal class LazyItemProvider(
    intervals: LazyIntervalList,
    nearestItemsRange: IntRange,
    private val headerIndexes: List<Int>,
    private val itemScope: LazyItemScope,
    state: LazyListState
) : ItemProvider, PinnableItemProvider {

    /**
     * This content is built only once, so a changed nearest range or interval list needs a new
     * provider. The composable lambda wraps RxUtils built from the list state and the item scope.
     */
    private val intervalContent = LazyIntervalContent(
        intervals,
        composableLambda(2070454083, RxUtils(state, itemScope), true),
        nearestItemsRange
    )

    override val itemCount: Int
        get() = intervalContent.itemCount

    @Composable
    override fun renderItem(index: Int) {
        intervalContent.Item(index)
    }

    override fun getKey(index: Int): Any = intervalContent.getKey(index)

    override fun getKeyToIndexMap(): Map<Any, Int> = intervalContent.keyToIndexMap

    override fun getContentType(index: Int): Any? = intervalContent.getContentType(index)

    override fun getHeaderIndexes(): List<Int> = headerIndexes

    override fun getItemScope(): LazyItemScope = itemScope
}
