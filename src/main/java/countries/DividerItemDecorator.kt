/*
 * Draws a divider at the bottom edge of every attached row except the last attached one.
 */
package countries

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import androidx.recyclerview.widget.RecyclerView

/** A thin line under each row of a list but the last. */
class DividerItemDecorator(context: Context) : RecyclerView.ItemDecoration() {
    private val paint = Paint().apply {
        color = 0x1F000000
        // The stroke width equals the display density, so the line is one dp thick.
        strokeWidth = context.resources.displayMetrics.density
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // With zero or one attached child the range is empty and nothing is drawn.
        for (i in 0 until parent.childCount - 1) {
            val child = parent.getChildAt(i)
            val y = child.bottom.toFloat()
            canvas.drawLine(parent.paddingLeft.toFloat(), y, (parent.width - parent.paddingRight).toFloat(), y, paint)
        }
    }
}
