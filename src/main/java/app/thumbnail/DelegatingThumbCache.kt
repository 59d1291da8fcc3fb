/*
 * Implements EventRegistry by forwarding register and get to a lazily created NoOpThumbCache, so
 * stored thumbs are dropped and lookups return empty sets.
 */
package app.thumbnail

class DelegatingThumbCache : EventRegistry {

    private val noOpCache by lazy { NoOpThumbCache() }
    private val lruCache by lazy { LruThumbCache() }

    override fun register(url: String, value: Thumb) {
        noOpCache.register(url, value)
    }

    override fun get(url: String): Set<Thumb> {
        return noOpCache.get(url)
    }
}
