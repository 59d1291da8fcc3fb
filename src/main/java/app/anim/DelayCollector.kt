/*
 * Each emitted value, whatever it is, waits for the configured duration, then sets the visible
 * state to false and targets the flag's transition to false.
 */
package app.anim

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay
import androidx.compose.animation.core.MutableTransitionState
import kotlinx.coroutines.flow.FlowCollector
import kotlin.time.Duration

class DelayCollector(
    private val duration: Duration,
    private val flagState: MutableTransitionState<Boolean>,
    private val visibleState: MutableState<Boolean>
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) = emitAfterDelay()

    private suspend fun emitAfterDelay() {
        // A positive duration under one millisecond, such as 500 microseconds, truncates to 0
        // whole milliseconds and is raised to 1.
        if (duration != Duration.ZERO) {
            // Positive durations wait at least one millisecond, negative ones not at all
            delay(if (duration > Duration.ZERO) duration.inWholeMilliseconds.coerceAtLeast(1) else 0)
        }
        visibleState.value = false
        flagState.targetState = false
    }
}
