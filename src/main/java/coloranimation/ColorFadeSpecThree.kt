/*
 * Gives Compose color transitions a fixed 100 ms tween that uses the shared standard easing curve.
 */
package coloranimation

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.anim.EasingConstants

internal object ColorFadeSpecThree {
    /**
     * No branch on the segment's states, so each transition in the color animation uses an
     * identical timing.
     */
    val instance: @Composable Transition.Segment<Any>.() -> FiniteAnimationSpec<Color> = {
        tween(
            durationMillis = 100,
            easing = EasingConstants.standardEasing
        )
    }
}
