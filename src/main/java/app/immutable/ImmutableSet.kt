/*
 * Read-only set type: a Set whose element type is covariant.
 */
package app.immutable

interface ImmutableSet<out E> : Set<E>
