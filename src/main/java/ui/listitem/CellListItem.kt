/*
 * Lays out one list row at full width with padded content. Every row except the one at index count
 * - 1 also gets a line of width dividerWidth drawn along its bottom edge; when count is 0, every
 * row gets the line.
 */
package ui.listitem

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import theme.Dimens
import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.layout.fillMaxWidth

@Composable
fun CellListItem(
    index: Int,
    count: Int,
    dividerWidth: Float,
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(start = Dimens.paddings.horizontal, end = Dimens.paddings.horizontal),
    itemContent: @Composable () -> Unit
) {
    val separatorColor = Color.LightGray
    Box(
        modifier = modifier.fillMaxWidth()
            .then(
                // The last item has no separator below it.
                if (index == count - 1) Modifier
                else Modifier.composed {
                    Modifier.drawBehind {
                        // The line sits at y = size.height. Because drawBehind comes before
                        // padding, it spans the full row width, padding included, and half of the
                        // stroke falls below the row's bounds.
                        drawLine(
                            color = separatorColor,
                            start = Offset(0f, size.height),
                            end = Offset(size.width, size.height),
                            strokeWidth = dividerWidth
                        )
                    }
                }
            )
            .padding(contentPadding)
    ) {
        itemContent()
    }
}
