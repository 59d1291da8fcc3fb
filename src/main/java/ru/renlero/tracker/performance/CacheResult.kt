/*
 * Enum of four cache result constants; no data or behavior attached to them.
 */
package ru.renlero.tracker.performance

public enum class CacheResult {
    NGINX,
    CDN,
    CACHE_TYPE_UNKNOWN,
    MISS_ALL
}
