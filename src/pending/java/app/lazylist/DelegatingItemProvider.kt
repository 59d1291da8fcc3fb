/*
 * Exposes a derived LazyItemProvider state as an ItemProvider that is also pinnable.
 */
package app.lazylist

import app.compose.runtime.Composable
import app.compose.runtime.DerivedState
import app.compose.runtime.State
import app.lazylayout.DefaultDelegatingItemProvider
import app.lazylayout.PinnableItemProvider

internal class DelegatingItemProvider(
    delegate: DerivedState<LazyItemProvider>
) : ItemProvider, PinnableItemProvider {

    /**
     * This is the same derived state object, viewed as plain State so its current value can be
     * read directly.
     */
    private val itemProviderState: State<LazyItemProvider> = delegate

    private val provider = DefaultDelegatingItemProvider(delegate)

    /**
     * The item scope and header indexes are read from whichever provider the state holds at call
     * time. Count, keys, content types and rendering go through the shared delegating provider.
     */
    override fun getItemScope(): LazyItemScope = itemProviderState.value.getItemScope()

    override fun getHeaderIndexes(): List<Int> = itemProviderState.value.getHeaderIndexes()

    override val itemCount: Int get() = provider.itemCount

    override fun getContentType(index: Int): Any? = provider.getContentType(index)

    override fun getKeyToIndexMap(): Map<Any, Int> = provider.getKeyToIndexMap()

    override fun getKey(index: Int): Any = provider.getKey(index)

    @Composable
    override fun renderItem(index: Int) = provider.renderItem(index)
}
