/*
 * Renders content inside a Box without modifiers, layering children from the top-start corner.
 */
package app.layout

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable fun BoxSlotContent6Alt(
  content: @Composable () -> Unit) {

  Box(
    modifier = Modifier) {
    content()
  }
}
