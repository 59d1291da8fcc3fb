/*
 * Reads the index value from the list's scroll position as an untyped result.
 */
package app.lazylist

internal class ScrollStateReader(private val state: LazyListState) : () -> Any {

    override fun invoke(): Any = state.scrollPosition.index.value.value
}
