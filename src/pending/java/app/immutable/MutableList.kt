/*
 * List contract whose add, remove and set operations each return a MutableList. builder() and
 * mutate() trade with set and list builders.
 */
package app.immutable

import h1.ListBuilder
import h1.SetBuilder

interface MutableList<E> : ImmutableList<E> {

    fun add(element: E): MutableList<E>
    fun add(index: Int, element: E): MutableList<E>
    fun addAll(elements: Collection<E>): MutableList<E>

    fun remove(element: E): MutableList<E>
    fun removeAt(index: Int): MutableList<E>
    fun removeAll(elements: Collection<E>): MutableList<E>

    fun set(index: Int, element: E): MutableList<E>

    fun builder(): SetBuilder<E>
    fun mutate(builder: ListBuilder<E>): MutableList<E>
}
