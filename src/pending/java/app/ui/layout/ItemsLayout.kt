package app.ui.layout

import h2.y0_2

/**
 * Places up to three children in one row, each vertically centred within the given height.
 */
internal class ItemsLayout(
  private val startOffset: Int,
  private val height: Int,
  private val width: Int,
  private val endMargin: Int,
  private val spacing: Int,
  private val startView: y0_2?,
  private val centerView: y0_2,
  private val endView: y0_2?,
) : (y0_2.a_2) -> Unit {

  override fun invoke(scope: y0_2.a_2) {
    val startOffset = this@ItemsLayout.startOffset
    val height = this@ItemsLayout.height

    startView?.let {
      // The vertical offset is half of height minus b, and integer division rounds it down: 9 / 2
      // gives 4.
      y0_2.a_2.c(scope, it, startOffset, (height - it.b) / 2)
    }

    // The centre view follows the start view plus spacing, e.g. 16 + 24 + 8 = 48. Without a start
    // view it begins at startOffset.
    val nextStart = startOffset + (startView?.let { it.a + spacing } ?: 0)
    y0_2.a_2.c(scope, centerView, nextStart, (height - centerView.b) / 2)

    endView?.let {
      // The end view is aligned from the right edge, regardless of where the other views end.
      val offset = width - it.a - endMargin
      y0_2.a_2.c(scope, it, offset, (height - it.b) / 2)
    }
  }
}
