/*
 * Holds pooled objects in a publicly exposed, mutable linked list.
 */
package app.graphics

import java.util.LinkedList

class ScrapHeap(maxPoolSize: Int) {
    val scrapHeap: MutableList<Any> = LinkedList()
}
