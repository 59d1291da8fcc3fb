package app.anim

import androidx.compose.runtime.MutableState
import androidx.compose.animation.core.MutableTransitionState
import kotlinx.coroutines.flow.debounce
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import kotlin.time.Duration

// Mirrors the source's interactions, debounced unless the timeout is zero, into the flag and visibility states
internal suspend fun debouncedFlagCollector(
    source: InteractionSource,
    timeout: Duration,
    flagState: MutableTransitionState<Boolean>,
    visibleState: MutableState<Boolean>
) {
    val interactions = source.interactions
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
                is PressInteraction.Press -> if (flagState.isIdle) {
                    // Reached only when isIdle reads true; a press is otherwise ignored.
                    flagState.targetState = true
                }
                is PressInteraction.Release, is PressInteraction.Cancel -> if (flagState.isIdle) {
                    flagState.targetState = false
                } else {
                    // A release or cancel marks visible only while isIdle reads false.
                    visibleState.value = true
                }
            }
        }
}
