/*
 * Ignores the layout result; it is DsText's default onTextLayout.
 */
package designsystem

import androidx.compose.ui.text.TextLayoutResult

internal object EmptyCallback : (TextLayoutResult) -> Unit {
    override fun invoke(it: TextLayoutResult) {}
}
