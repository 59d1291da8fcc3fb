/*
 * Gives entry sets membership and removal checks by querying the backing map builder instead of
 * scanning entries. Both methods accept only Map.Entry values, and both require the concrete set
 * to be a MapBuilderEntries, whose builder they use.
 */
package app.collections.persistent

internal abstract class AbstractPersistentMapSet<E : Map.Entry<K, V>, K, V> : AbstractMutableSet<E>() {

    final override fun contains(element: E): Boolean {
        if ((element as? Any) !is Map.Entry<*, *>) {
            return false
        }
        // entries are looked up in the builder held by the entries set
        val internalMap = (this as MapBuilderEntries<K, V>).builder
        val value = internalMap[element.key]
        if (value != null) {
            return value == element.value
        }
        // A null lookup is ambiguous, so key presence decides: for a builder holding {a=null},
        // contains(a=null) is true and contains(b=null) is false.
        return element.value == null && internalMap.containsKey(element.key)
    }

    final override fun remove(element: E): Boolean {
        if ((element as? Any) !is Map.Entry<*, *>) {
            return false
        }
        val internalMap = (this as MapBuilderEntries<K, V>).builder
        // Delegates to the builder's key-and-value remove, so the entry's value is passed along
        // with its key.
        return internalMap.remove(element.key, element.value)
    }
}
