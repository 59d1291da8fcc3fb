/*
 * Row base that keeps its horizontal padding editable and draws its own separator in onDraw.
 */
package cellview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * Base of the cell views: a row with horizontal cell paddings and an optional one-pixel separator
 * along its bottom edge.
 */
abstract class AbstractCellView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    private val separatorPaint = Paint()

    /**
     * Turning the separator on clears willNotDraw, since a LinearLayout otherwise skips onDraw;
     * turning it off lets drawing be skipped again.
     */
    var hasSeparator: Boolean = false
        set(value) {
            field = value
            setWillNotDraw(!value)
            invalidate()
        }

    var separatorColor: Int
        get() = separatorPaint.color
        set(value) {
            separatorPaint.color = value
            invalidate()
        }

    /**
     * These setters keep the other three paddings as they are.
     */
    var cellPaddingLeft: Int
        get() = paddingLeft
        set(value) = setPadding(value, paddingTop, paddingRight, paddingBottom)

    var cellPaddingRight: Int
        get() = paddingRight
        set(value) = setPadding(paddingLeft, paddingTop, value, paddingBottom)

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (hasSeparator) {
            // Draws a one-pixel strip along the bottom inside the horizontal padding: at width 360
            // with 16 padding each side it spans x 16 to 344.
            canvas.drawRect(paddingLeft.toFloat(), height - 1f, (width - paddingRight).toFloat(), height.toFloat(), separatorPaint)
        }
    }
}
