/*
 * Entry handed out by a map iterator; setValue writes through to the builder that the iterator
 * walks. The entry keeps its own current value, so value, equality and hashing reflect the latest
 * setValue. The builder is written only while it still contains the key. After that write, the
 * iterator's path and recorded modification count are brought in line with the builder.
 */
package app.collections.persistent

internal class PersistentMapMutableEntry<K, V>(
    internal val parentIterator: PersistentMapIterator<K, V>,
    key: K,
    value: V
) : PersistentMapEntry<K, V>(key, value), MutableMap.MutableEntry<K, V> {

    private var currentValue: V = value

    final override val value: V
        get() = currentValue

    override fun setValue(newValue: V): V {
        val oldValue: V = this@PersistentMapMutableEntry.currentValue
        this@PersistentMapMutableEntry.currentValue = newValue
        val internalMap = this.parentIterator.map
        val internalBuilder = internalMap.builder
        if (internalBuilder.containsKey(key)) {
            if (internalMap.hasNextFlag) {
                if (!internalMap.hasNextFlag) {
                    throw NoSuchElementException()
                }
                // The key at the iterator's current position is read before the write, so
                // updateNode can walk the builder's current root down to that key by its hash.
                val currentPath = internalMap.path[internalMap.index]
                val prevKey = currentPath.currentBuffer[currentPath.index]
                internalBuilder[key] = newValue
                @Suppress("UNCHECKED_CAST")
                internalMap.updateNode(prevKey.hashCode(), internalBuilder.node, prevKey as K, 0)
            } else {
                // With iteration finished there is no position to restore, so only the builder is
                // written.
                internalBuilder[key] = newValue
            }
            // Copies the builder's modification count into the iterator after this write.
            internalMap.expectedModCount = internalBuilder.modCount
        }
        // If the builder no longer has the key, only the local value changes, and the previous
        // local value is still returned.
        return oldValue
    }
}
