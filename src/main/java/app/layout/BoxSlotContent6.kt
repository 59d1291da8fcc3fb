/*
 * Puts content in a plain Box, which stacks its children at the top-start corner.
 */
package app.layout

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable fun BoxSlotContent6(
  content: @Composable () -> Unit) {
  Box(
    modifier = Modifier) {
    content()
  }
}
