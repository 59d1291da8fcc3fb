/*
 * Shows centered text padded 16 dp horizontally and 8 dp vertically, in the theme's secondary text
 * color.
 */
package app.ui.compose2

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.sybevik.SybeVik
import app.ui.compose.colors
import app.ui.compose.typography
import androidx.compose.ui.unit.sp
import designsystem.DsText
import androidx.compose.ui.text.style.TextAlign

@Composable
fun StyledText(
    text: String
) {
    // The secondary color goes through toULong into Color's packed-value constructor; SybeVik
    // receives body and caption typography, 8.sp and an 8 dp bottom padding.
    DsText(
        text = text,
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
        color = Color(colors.text.secondary.toULong()),
        textAlign = TextAlign.Center,
        preset = SybeVik(
            typography.body,
            8.sp,
            PaddingValues(top = 0.dp, bottom = 8.dp),
            typography.caption
        )
    )
}
