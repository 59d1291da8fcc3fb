/*
 * Draws a thin divider along the bottom of every attached row. It starts dividerOffset in from the
 * row's left edge and runs to the right edge. The paint and the bounds Rect are built once and
 * reused on every draw.
 */
package itemselection

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import app.view.dpToPx
import ru.renlero.flex.R

internal class SeparatorItemDecoration(
  context: Context,
): RecyclerView.ItemDecoration() {

  private val dividerPaint = Paint().apply {
    color = context.getColor(R.color.ozSeparatorDark)
    strokeWidth = context.dpToPx(0.5).toFloat()
  }

  private val dividerOffset = context.dpToPx(16)

  private val bounds: Rect = Rect()

  /**
   * No item offsets are reserved, so each line lies on the bottom edge of the row's decorated
   * bounds, the last row included.
   */
  override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
    parent.children.forEach {
      parent.getDecoratedBoundsWithMargins(it, bounds)

      c.drawLine(
        /* startX = */ bounds.left.toFloat() + dividerOffset,
        /* startY = */ bounds.bottom.toFloat(),
        /* stopX = */ bounds.right.toFloat(),
        /* stopY = */ bounds.bottom.toFloat(),
        /* paint = */ dividerPaint,
      )
    }
  }
}
