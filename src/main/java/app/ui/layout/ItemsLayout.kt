/*
 * Places up to three items in a row of the given height, each centered vertically. The optional
 * start item sits at startOffset, the center item follows it after spacing, and the optional end
 * item is aligned to width minus endMargin.
 */
package app.ui.layout

import androidx.compose.ui.layout.Placeable

internal class ItemsLayout(
  private val startOffset: Int,
  private val height: Int,
  private val width: Int,
  private val endMargin: Int,
  private val spacing: Int,
  private val startView: Placeable?,
  private val centerView: Placeable,
  private val endView: Placeable?,
) : (Placeable.PlacementScope) -> Unit {

  override fun invoke(scope: Placeable.PlacementScope) {
    val startOffset = this@ItemsLayout.startOffset
    val height = this@ItemsLayout.height

    startView?.let {
      // The vertical offset is half of height minus the view's height, and integer division rounds it down: 9 / 2
      // gives 4.
      with(scope) { it.place(startOffset, (height - it.height) / 2) }
    }

    // With no start item the center begins at startOffset; with offset 16, start width 40 and
    // spacing 8 it begins at 64.
    val nextStart = startOffset + (startView?.let { it.width + spacing } ?: 0)
    with(scope) { centerView.place(nextStart, (height - centerView.height) / 2) }

    endView?.let {
      // Measured from the right edge only, so a wide center item can overlap the end item.
      val offset = width - it.width - endMargin
      with(scope) { it.place(offset, (height - it.height) / 2) }
    }
  }
}
