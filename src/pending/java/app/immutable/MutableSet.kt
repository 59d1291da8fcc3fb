/*
 * Set contract whose remove and mutate operations return an ImmutableSetResult.
 */
package app.immutable

import e1.SetBuilderKey
import j1.ImmutableSetResult

interface MutableSet<E> : ImmutableSet<E> {

    fun remove(element: @UnsafeVariance E): ImmutableSetResult<E>

    fun mutate(key: SetBuilderKey): ImmutableSetResult<E>
}
