/*
 * Keeps a map whose keys are held weakly, so an entry disappears once nothing else strongly
 * references its key.
 */
package app.graphics

import java.util.WeakHashMap

class PlaceholderTracker(
    placeholderAreaVisibilityChecker: RectProbe,
    placeholderInfoPool: ScrapHeap,

) {
    private val placeholderAreas: MutableMap<Any, Any> = WeakHashMap()
}
