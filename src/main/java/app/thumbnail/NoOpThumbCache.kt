/*
 * Implements EventRegistry with no storage: register ignores its input and get always returns an
 * empty set.
 */
package app.thumbnail

class NoOpThumbCache : EventRegistry {

    override fun register(url: String, value: Thumb) = Unit

    override fun get(url: String): Set<Thumb> = emptySet()
}
