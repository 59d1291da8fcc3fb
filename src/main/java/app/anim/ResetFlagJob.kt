package app.anim

import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.MutableState
import androidx.compose.animation.core.MutableTransitionState
import kotlin.time.Duration

// Once the flag reads true while visible, waits for the duration and then clears both
internal suspend fun resetFlagJob(
    flagState: MutableTransitionState<Boolean>,
    visibleState: MutableState<Boolean>,
    duration: Duration
) {
    // Only true flag readings taken while visible reach the delay; others are dropped.
    snapshotFlow { flagState.currentState }
        .collect(DelayCollector(duration, flagState, visibleState).filtering(visibleState))
}
