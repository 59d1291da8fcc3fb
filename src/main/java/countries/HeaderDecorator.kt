/*
 * Measures, lays out and draws a header view on top of the list on every pass, after the rows are
 * drawn.
 */
package countries

import android.graphics.Canvas
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Draws [header] pinned over the list's top padding (the sheet's title). */
class HeaderDecorator(private val header: View) : RecyclerView.ItemDecoration() {
    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // The layout-param heights MATCH_PARENT (-1) and WRAP_CONTENT (-2) are not positive, so
        // the list's top padding is used for them.
        val height = header.layoutParams?.height?.takeIf { it > 0 } ?: parent.paddingTop
        header.measure(
            View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY),
        )
        header.layout(0, 0, parent.width, height)
        header.draw(canvas)
    }
}
