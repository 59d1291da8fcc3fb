/*
 * Walks a trie depth-first, keeping one cursor per level in path. Each cursor holds a buffer, the
 * count of leading slots that hold entries, and an index. Slots after the entry region hold child
 * nodes, so once a level's entries run out the walk descends into the next child. When a subtree
 * is exhausted, the walk clears that level and moves its parent past the child. index names the
 * level whose cursor yields the next element, and next reads from it and then advances, so the
 * flag tells whether an element is ready.
 */
package app.collections.persistent

internal abstract class TrieNodeIterator<K, V, T>(
    node: TrieNode<K, V>,
    internal val path: Array<TrieNodePath<K, V, T>>
) : Iterator<T> {

    internal var index: Int = 0
        private set

    internal var hasNextFlag: Boolean = true
        private set
        get

    init {
        // Two slots per set bit, so a bitmap with 3 bits set marks the first 6 slots as entries.
        val initialPathLength = node.bitmap.countOneBits() * 2
        val initialPath = this.path[0]
        initialPath.currentBuffer = node.buffer
        initialPath.dataSize = initialPathLength
        initialPath.index = 0
        this.index = 0
        // Advancing at once leaves the iterator positioned at its first element, or exhausted,
        // before the first hasNext call, even when the root holds only child nodes.
        this.advance()
    }

    private fun advance() {
        var i: Int = this@TrieNodeIterator.index
        val path = this@TrieNodeIterator.path
        val currentPath = path[i]
        if (currentPath.index < currentPath.dataSize) {
            return
        }
        while (i > -1) {
            var nextIndex = this.findNextIndex(i)
            if (nextIndex == -1) {
                val nodePath = path[i]
                // The deeper search failed, so this steps to this level's next child and searches
                // once more.
                if (nodePath.index < nodePath.currentBuffer.size) {
                    nodePath.index = nodePath.index + 1
                    nextIndex = this.findNextIndex(i)
                }
            }
            if (nextIndex != -1) {
                this.index = nextIndex
                return
            }
            // This subtree is done: the parent moves past it, and this level is cleared so its old
            // buffer is not reused.
            if (i > 0) {
                val parent = path[i - 1]
                parent.index = parent.index + 1
            }
            val emptyPath = path[i]
            emptyPath.currentBuffer = TrieNode.EMPTY_NODE.buffer
            emptyPath.dataSize = 0
            emptyPath.index = 0
            i--
        }
        // This is reached only when the root level is exhausted too.
        this.hasNextFlag = false
    }

    private fun findNextIndex(i: Int): Int {
        val path = this.path[i]
        val pathIndex = path.index
        if (pathIndex < path.dataSize) {
            return i
        }
        val buffer = path.currentBuffer
        if (pathIndex < buffer.size) {
            @Suppress("UNCHECKED_CAST")
            val currentNode = buffer[pathIndex] as TrieNode<K, V>
            val currentNodeBuffer = currentNode.buffer
            val currentSize: Int = when {
                // at the deepest level the whole buffer holds entries
                i == 6 -> currentNodeBuffer.size
                else -> {
                    val bitmapLength = currentNode.bitmap.countOneBits() * 2
                    bitmapLength
                }
            }
            // Loads the child into the next level's cursor and continues the search from that
            // child's first slot.
            val nextPath = this.path[i + 1]
            nextPath.currentBuffer = currentNodeBuffer
            nextPath.dataSize = currentSize
            nextPath.index = 0
            return findNextIndex(i + 1)
        }
        return -1
    }

    override fun next(): T {
        // Calling next after the end throws NoSuchElementException rather than reading a cleared
        // cursor.
        if (!hasNextFlag) throw NoSuchElementException()
        return this.path[this.index].next().also {
            this.advance()
        }
    }

    final override operator fun hasNext(): Boolean {
        return hasNextFlag
    }
}
