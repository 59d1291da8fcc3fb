package app.anim

import e1.o1_2
import r0.d0_2
import kotlinx.coroutines.flow.debounce
import app.interaction.k_2
import app.interaction.n_2
import app.interaction.o_2
import app.interaction.p_2
import kotlin.time.Duration

// Mirrors the source's interactions, debounced unless the timeout is zero, into the flag and visibility states
internal suspend fun debouncedFlagCollector(
    source: k_2,
    timeout: Duration,
    flagState: d0_2<Boolean>,
    visibleState: o1_2<Boolean>
) {
    val interactions = source.b()
    val debounced = if (timeout != Duration.ZERO) {
        // Sub-millisecond positive timeouts round up to 1 ms; negative ones pass 0.
        interactions.debounce(
            if (timeout > Duration.ZERO) timeout.inWholeMilliseconds.coerceAtLeast(1) else 0
        )
    } else {
        interactions
    }
    debounced
        .collect { interaction ->
            when (interaction) {
                is o_2 -> if (flagState.a()) {
                    // Reached only when a() reads true; o_2 is otherwise ignored.
                    flagState.b.value = true
                }
                is p_2, is n_2 -> if (flagState.a()) {
                    flagState.b.value = false
                } else {
                    // p_2 and n_2 mark visible only while a() reads false.
                    visibleState.value = true
                }
            }
        }
}
