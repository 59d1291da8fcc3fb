/*
 * Holds a button wrapper's shape and content padding, plus an optional padding that defaults to
 * null.
 */
package app.button

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.graphics.Shape

data class ButtonWrapperSize(
    val shape: Shape,
    val contentPadding: PaddingValues,
    val padding: PaddingValues? = null
)
