/*
 * Read-only map type that can hand out a builder for its entries.
 */
package app.immutable

import app.collections.persistent.MapBuilder

interface ImmutableMap<K, out V> : Map<K, V> {
    fun builder(): MapBuilder<K, @UnsafeVariance V>
}
