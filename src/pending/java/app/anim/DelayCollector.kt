package app.anim

import e1.o1_2
import kotlinx.coroutines.delay
import r0.d0_2
import kotlinx.coroutines.flow.FlowCollector
import kotlin.time.Duration

class DelayCollector(
    private val duration: Duration,
    private val flagState: d0_2<Boolean>,
    private val visibleState: o1_2<Boolean>
) : FlowCollector<Boolean> {
    /**
     * Value ignored: each emission waits, then clears visibility and flag.
     */
    override suspend fun emit(value: Boolean) = emitAfterDelay()

    private suspend fun emitAfterDelay() {
        // Zero skips waiting; 500 microseconds truncates to 0 ms, raised to 1.
        if (duration != Duration.ZERO) {
            // Positive durations wait at least one millisecond, negative ones not at all
            delay(if (duration > Duration.ZERO) duration.inWholeMilliseconds.coerceAtLeast(1) else 0)
        }
        visibleState.value = false
        flagState.b.value = false
    }
}
