/*
 * Immutable hash map stored as a trie of nodes, with its size cached beside the root. Lookups hash
 * the key and start the trie walk at shift 0. withKey asks the root for an updated node and wraps
 * that node in a new map. The keys, entries and values views and the builder all wrap this
 * instance.
 */
package app.collections.persistent

import app.immutable.ImmutableMap
import policy.UpdatePolicy

internal class PersistentHashMap<K, V> internal constructor(
    internal val node: TrieNode<K, V>,
    override val size: Int
) : AbstractMap<K, V>(), ImmutableMap<K, V> {

    /**
     * Each access builds a new view object.
     */
    override val keys: PersistentMapKeys<K, V>
        get() = PersistentMapKeys(this)

    override val entries: PersistentMapEntries<K, V>
        get() = PersistentMapEntries(this)

    override val values: PersistentMapValues<K, V>
        get() = PersistentMapValues(this)

    internal companion object {

        // Shared empty instance, typed with Any and Nothing.
        val EMPTY: PersistentHashMap<Any, Nothing> = PersistentHashMap(TrieNode.EMPTY_NODE, 0)
    }

    override fun containsKey(key: K): Boolean {
        // A null key hashes to 0 through Kotlin's nullable hashCode.
        return this.node.containsKey(key.hashCode(), 0, key)
    }

    override fun get(key: K): V? {
        return this.node.get(key.hashCode(), 0, key)
    }

    override fun builder(): MapBuilder<K, V> {
        return MapBuilder(this)
    }

    fun withKey(key: K, value: UpdatePolicy?): PersistentHashMap<K, V> {
        val updated = this.node.update(key.hashCode(), 0, key, value)
        // A null update means nothing changed, so the same instance is returned. Otherwise the
        // size moves by the delta; for example, 3 with a delta of 1 gives 4.
        return if (updated == null) this
        else PersistentHashMap(updated.node, this.size + updated.sizeDelta)
    }
}
