package app.anim

import e1.e3_2
import androidx.compose.runtime.MutableState
import androidx.compose.animation.core.MutableTransitionState
import re.n0_2
import kotlin.time.Duration

// Once the flag reads true while visible, waits for the duration and then clears both
internal suspend fun resetFlagJob(
    flagState: MutableTransitionState<Boolean>,
    visibleState: MutableState<Boolean>,
    duration: Duration
) {
    // Only true flag readings taken while visible reach the delay; others are dropped.
    n0_2(e3_2({ flagState.a() }, null))
        .collect(DelayCollector(duration, flagState, visibleState).filtering(visibleState))
}
