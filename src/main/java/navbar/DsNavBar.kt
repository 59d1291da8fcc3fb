/*
 * Lays out one full-width row, padded by contentPadding, with its children centred vertically; the
 * icon slot defaults to empty, so only content is required.
 */
package navbar

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/** The design-system navigation bar: the navigation icon, then the content, in one padded row. */
@Composable
fun DsNavBar(
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(),
    navigationIcon: @Composable () -> Unit = {},
    content: @Composable RowScope.() -> Unit,
) {
    // fillMaxWidth comes before padding, so the padding insets the children, not the bar's width.
    Row(
        modifier.fillMaxWidth().padding(contentPadding),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Emitted first, so the icon always leads the row.
        navigationIcon()
        content()
    }
}
