/*
 * Lays out a top bar whose children come from the caller's RowScope lambda.
 */
package topbar

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/** The design-system top bar: a full-width row, its content centred vertically inside the padding. */
@Composable
fun DsTopBar(
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(),
    content: @Composable RowScope.() -> Unit,
) {
    // fillMaxWidth comes before padding, so contentPadding insets the content inside the full
    // width rather than narrowing the bar. Modifiers passed in by the caller are applied first.
    Row(
        modifier.fillMaxWidth().padding(contentPadding),
        verticalAlignment = Alignment.CenterVertically,
        content = content,
    )
}
