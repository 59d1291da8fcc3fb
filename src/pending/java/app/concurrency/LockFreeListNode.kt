/*
 * Keeps doubly linked nodes whose links change only by compare-and-set through field updaters,
 * without locks. A fresh node links to itself both ways. A node counts as removed once its _next
 * holds an x_2, whose a is the successor. Reading next keeps calling a on any w_2 it finds until a
 * plain value remains. findPrevAlive walks forward from the stored _prev, unlinks removed nodes on
 * the way and stores the predecessor it reaches. RemoveOp.b swaps itself out of a node's _next and
 * may then repair a prev link through insertBefore.
 */
package app.concurrency

import app.error3.l0_2
import app.concurrency.b_2
import app.concurrency.w_2
import app.concurrency.x_2
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import kotlin.jvm.JvmField
import kotlin.jvm.Volatile

internal open class LockFreeListNode {
    companion object {
        /**
         * newUpdater finds the volatile fields by their names, so renaming _next, _prev or
         * _removedRef makes these initializers throw when the class loads.
         */
        @JvmField
        val nextUpdater = AtomicReferenceFieldUpdater.newUpdater(LockFreeListNode::class.java, Any::class.java, "_next")
        @JvmField
        val prevUpdater = AtomicReferenceFieldUpdater.newUpdater(LockFreeListNode::class.java, Any::class.java, "_prev")
        @JvmField
        val removedRefUpdater = AtomicReferenceFieldUpdater.newUpdater(LockFreeListNode::class.java, Any::class.java, "_removedRef")
    }

    @Volatile private var _removedRef: Any? = null
    /**
     * Both links start at this, so a new node forms a one-node ring until it is linked in.
     */
    @Volatile private var _next: Any? = this
    @Volatile private var _prev: Any? = this

    public val next: Any get() {
        while (true) {
            val next = nextUpdater.get(this)
            // A w_2 is never returned: a(this) is called on it and _next is read again.
            if (next !is w_2) return next
            next.a(this)
        }
    }

    public val nextNode: LockFreeListNode get() {
        val next = next
        // A removed node yields the successor wrapped in its x_2, and any other node yields itself
        // cast as is.
        return (next as? x_2)?.a ?: next as LockFreeListNode
    }

    public fun findPrevOrHead(): LockFreeListNode {
        var prev = findPrevAlive()
        // A null result means this node was removed, so the node is found by following _prev links
        // past every removed node.
        if (prev == null) {
            prev = prevUpdater.get(this) as LockFreeListNode
            while (prev.isRemoved) prev = prevUpdater.get(prev) as LockFreeListNode
        }
        return prev
    }

    public open val isRemoved: Boolean get() = next is x_2

    public fun findPrevAlive(): LockFreeListNode? {
        // The search starts from the _prev read here, and each failed repair restarts it with a
        // fresh read.
        retry@ while (true) {
            val prev = prevUpdater.get(this) as LockFreeListNode
            var curr = prev
            var last: LockFreeListNode? = null
            while (true) {
                val nextRef = nextUpdater.get(curr)
                if (nextRef === this) {
                    // The stored _prev already points at the node found, so nothing is written.
                    if (prev === curr) {
                        return curr
                    }
                    // retry the CAS as long as _prev still holds the value it was read with
                    var success = false
                    do {
                        if (prevUpdater.compareAndSet(this, prev, curr)) {
                            success = true
                            break
                        }
                    } while (prevUpdater.get(this) === prev)
                    // Another thread changed _prev first, so the walk starts again instead of
                    // overwriting that value.
                    if (!success) continue@retry
                    return curr
                }
                // If this node was removed during the walk, null sends findPrevOrHead to its
                // fallback.
                if (isRemoved) return null
                if (nextRef == null) return curr
                if (nextRef is w_2) {
                    nextRef.a(curr)
                    continue@retry
                }
                // A removed curr is cut out through last and the walk resumes from last. With no
                // last, the walk steps back along curr's _prev.
                if (nextRef is x_2) {
                    if (last != null) {
                        // unlink the removed node from its predecessor
                        var success = false
                        do {
                            if (nextUpdater.compareAndSet(last, curr, nextRef.a)) {
                                success = true
                                break
                            }
                        } while (nextUpdater.get(last) === curr)
                        if (!success) continue@retry
                        curr = last
                        last = null
                        continue
                    }
                    curr = prevUpdater.get(curr) as LockFreeListNode
                    continue
                }
                last = curr
                curr = nextRef as LockFreeListNode
            }
        }
    }

    /**
     * Points node's _prev at this only while this.next is still node. If this was removed
     * meanwhile, node.findPrevAlive corrects node's link.
     */
    public fun insertBefore(node: LockFreeListNode) {
        while (true) {
            val prev = prevUpdater.get(node) as LockFreeListNode
            if (next !== node) return
            while (true) {
                if (prevUpdater.compareAndSet(node, prev, this)) {
                    if (isRemoved) node.findPrevAlive()
                    return
                }
                // A CAS failure repeats only while node's _prev is unchanged, and otherwise the
                // outer loop reads it again.
                if (prevUpdater.get(node) !== prev) break
            }
        }
    }

    override fun toString(): String = "${this::class.java.simpleName}@${l0_2.a(this)}"

    @PublishedApi
    internal abstract class RemoveOp(@JvmField public val queueNode: LockFreeListNode) : b_2() {
        @JvmField
        public var originalNext: LockFreeListNode? = null

        /**
         * A null next picks queueNode as the new reference, and then originalNext must be set,
         * since it is unwrapped with !! afterwards.
         */
        final override fun b(affected: Any?, next: Any?) {
            val removed = affected as LockFreeListNode
            val removedNext = next == null
            val refValue = if (removedNext) queueNode else originalNext
            if (refValue != null) {
                // retry the CAS as long as the node still points at this operation
                var success = true
                while (!nextUpdater.compareAndSet(removed, this, refValue)) {
                    // Another thread replaced this operation in _next, so no further write or prev
                    // repair happens.
                    if (nextUpdater.get(removed) !== this) {
                        success = false
                        break
                    }
                }
                if (success && removedNext) queueNode.insertBefore(originalNext!!)
            }
        }
    }
}
