package app.compose.background

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

/**
 * A shape filled with [color], its content centred inside [contentPadding]; with [onClick] it is
 * the clickable fill of a button, whose caller animates the colour itself, so no ripple is drawn.
 */
@Composable
fun BackgroundWrapper(
    modifier: Modifier,
    shape: Shape,
    color: Color,
    onClick: (() -> Unit)? = null,
    enabled: Boolean = true,
    contentPadding: PaddingValues = PaddingValues(),
    interactionSource: MutableInteractionSource? = null,
    content: @Composable () -> Unit,
) {
    Box(
        modifier
            .clip(shape)
            .background(color, shape)
            .then(
                if (onClick == null) Modifier
                else Modifier.clickable(interactionSource, indication = null, enabled = enabled, onClick = onClick)
            )
            .padding(contentPadding),
        contentAlignment = Alignment.Center,
    ) {
        content()
    }
}
