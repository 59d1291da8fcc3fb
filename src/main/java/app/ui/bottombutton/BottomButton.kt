/*
 * Draws a full-width button pinned to the bottom of the space it is given, on a panel with rounded
 * top corners and a background colour. The padding parameter sets only that corner radius; the
 * button itself is inset by a fixed 16 dp on every side.
 */
package app.ui.bottombutton

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.button.ButtonSize
import theme.getColors
import ui.button.ButtonStyle

/**
 * Используется тег "BottomButton"
 * */
@Composable
fun BottomButton(
    text: String,
    style: ButtonStyle = ButtonStyle.ButtonStyles.negativeSecondary,
    size: ButtonSize = ButtonSize.Size600Factory.size600,
    padding: Dp = 24.dp,
    color: Color = getColors().background.main(),
    onClick: () -> Unit
) {
    // Fills all available space only so the inner panel can be aligned to its bottom centre.
    Box(
        Modifier.fillMaxSize(),
        contentAlignment = Alignment.BottomCenter
    ) {
        // Clipping before the background keeps the colour inside the rounded top corners.
        Box(
            Modifier
                .testTag("BottomButton")
                .fillMaxWidth()
                .clip(RoundedCornerShape(topStart = padding, topEnd = padding))
                .background(color)
        ) {
            coloranimation.Button(
                text = text,
                modifier = Modifier.fillMaxWidth().padding(16.dp),
                style = style,
                size = size,
                onClick = onClick
            )
        }
    }
}
