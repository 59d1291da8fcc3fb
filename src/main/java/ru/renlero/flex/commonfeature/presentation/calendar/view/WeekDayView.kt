/*
 * Renders one calendar day cell as a single-line, centred text view whose background and text
 * colour follow its SelectionMode. The mode is read from XML when the view is built and can be
 * changed later through selectionMode.
 */
package ru.renlero.flex.commonfeature.presentation.calendar.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import app.rx2.getColor
import app.rx2.getDrawable
import ru.renlero.flex.R
import ru.renlero.flex.commonfeature.presentation.calendar.MonthWeek.DayModel.SelectionMode
import kotlin.math.max
import kotlin.math.roundToInt

class WeekDayView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(
    context,
    attrs,
    0
) {

    private val minCellHeight: Float

    /**
     * Each assignment swaps the background and the text colour to the new mode's resources, so the
     * two always change together.
     */
    var selectionMode: SelectionMode = SelectionMode.NONE
        set(value) {
            field = value
            background = value.backgroundRes.getDrawable(context)
            setTextColor(value.textColorRes.getColor(context))
        }

    init {
        minCellHeight = context.resources.getDimension(R.dimen.date_picker_cell_height_min)

        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        maxLines = 1
        gravity = Gravity.CENTER

        context.obtainStyledAttributes(attrs, R.styleable.WeekDayView).apply {
            // Reads the first styleable attribute as a code from 0 to 4. A missing attribute gives
            // NONE, and any other code throws IllegalStateException during inflation.
            selectionMode = when (val mode = getInt(0, DEFAULT_MODE)) {
                0 -> SelectionMode.NONE
                1 -> SelectionMode.START
                2 -> SelectionMode.END
                3 -> SelectionMode.SINGLE
                4 -> SelectionMode.WITHIN
                else -> error("Unresolved selection mode: $mode")
            }

            recycle()
        }
    }

    /**
     * Height is forced to exactly the larger of the offered width and minCellHeight, rounded. For
     * example, a 40 px width with a 48 px minimum gives a 48 px height, and a 60 px width gives a
     * 60 px square cell.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(
            widthMeasureSpec,
            MeasureSpec.makeMeasureSpec(
                max(
                    MeasureSpec.getSize(widthMeasureSpec).toFloat(),
                    minCellHeight
                ).roundToInt(),
                MeasureSpec.EXACTLY
            )
        )
    }

    companion object {

        const val DEFAULT_MODE = 0
    }
}
