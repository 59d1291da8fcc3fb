/*
 * Read-only list type whose SubList is a view over a source list. The view maps its indices by a
 * fixed offset and checks bounds before each access.
 */
package app.immutable

import k1.ListRangeChecks

interface ImmutableList<out E> : List<E> {

    class SubList<E>(
        private val source: ImmutableList<E>,
        private val offset: Int,
        toIndex: Int
    ) : AbstractList<E>(), ImmutableList<E> {

        init {
            ListRangeChecks.checkRangeBounds(offset, toIndex, source.size)
        }

        /**
         * With offset 2 and toIndex 8, size is 6.
         */
        override val size: Int = toIndex - offset

        override fun get(index: Int): E {
            ListRangeChecks.checkElementIndex(index, size)
            return source[offset + index]
        }

        override fun subList(fromIndex: Int, toIndex: Int): List<E> {
            ListRangeChecks.checkRangeBounds(fromIndex, toIndex, size)
            // Nesting wraps the original source: subList(1, 3) of that view becomes
            // SubList(source, 3, 5).
            return SubList(source, fromIndex + offset, toIndex + offset)
        }
    }
}
