/*
 * Immutable key-value pair that equals any Map.Entry with an equal key and value; the hash XORs
 * the key and value hashes, and the text is key=value.
 */
package app.collections.persistent

internal open class PersistentMapEntry<K, out V>(
    final override val key: K,
    override val value: V
) : Map.Entry<K, V> {
    final override fun equals(other: Any?): Boolean {
        return other is Map.Entry<*, *> && other.key == key && other.value == value
    }

    final override fun hashCode(): Int {
        return key.hashCode().xor(value.hashCode())
    }

    final override fun toString(): String {
        return "$key=$value"
    }
}
