/*
 * Closed set of time-left cases; only Remaining carries a minute count.
 */
package app.timer.overlay

sealed interface TimeLeftState {

    object Unlimited : TimeLeftState

    object Unknown : TimeLeftState

    class Remaining(@JvmField val minutesLeft: Long) : TimeLeftState
}
