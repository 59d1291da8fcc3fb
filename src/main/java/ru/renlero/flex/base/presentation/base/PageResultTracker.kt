/*
 * Tracks paged loading: each result bumps resultCount, ends loading and flags a size mismatch.
 */
package ru.renlero.flex.base.presentation.base

class PageResultTracker(val pageSize: Int) {
    var resultCount = 0
    var loading = false
    var hasMore = false
    var sizeChanged = false

    fun onResultReceived(result: List<Any>) {
        resultCount++
        hasMore = false
        loading = false
        sizeChanged = result.size != pageSize
    }
}
