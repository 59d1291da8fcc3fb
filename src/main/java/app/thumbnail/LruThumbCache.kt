/*
 * Keeps, per URL with its query removed, the set of Thumbs registered for it. At most 100 such
 * URLs are held, evicting the least recently used. Both register and get lock on the same
 * LruCache, so a set is never read while another thread adds to it.
 */
package app.thumbnail

import android.net.Uri
import android.util.LruCache

internal class LruThumbCache : EventRegistry {

    /**
     * With the default sizeOf each key counts as 1, so 100 means 100 normalized URLs, however many
     * thumbs each set holds.
     */
    private val entries = LruCache<String, HashSet<Thumb>>(100)

    override fun register(url: String, value: Thumb) {
        synchronized(entries) {
            val normalized = normalizeUrl(url)
            // The new set is put into the cache before the thumb is added. Adding to the same
            // instance afterwards updates the cached entry.
            val set = entries[normalized] ?: HashSet<Thumb>().also { newSet ->
                entries.put(normalized, newSet)
            }
            set += value
        }
    }

    /**
     * Reads under the lock and returns a copy, so callers never see later additions.
     */
    override fun get(url: String): Set<Thumb> {
        return synchronized(entries) { entries[normalizeUrl(url)]?.toSet() } ?: emptySet()
    }

    companion object {
        /**
         * For example, "img/a.jpg?w=100" and "img/a.jpg?w=200" both become "img/a.jpg" and share
         * one set.
         */
        private fun normalizeUrl(url: String): String {
            return Uri.parse(url).buildUpon()
                .clearQuery().toString()
        }
    }
}
