/*
 * Sets the padding around each form row from the row's layout view type. Text inputs also look at
 * the type of the row that follows them.
 */
package app.forms

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.view.dpToPx
import ru.renlero.flex.R
import kotlin.math.min

class InputItemDecoration(
        context: Context
) : RecyclerView.ItemDecoration() {

    /**
     * Spacings are turned from dp into pixels once, when the decoration is built.
     */
    val smallSpacing = context.dpToPx(12)

    val horizontalSpacing = context.dpToPx(16)

    val mediumSpacing = context.dpToPx(20)

    val largeSpacing = context.dpToPx(24)

    override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
    ) {
        // offset for item_radiobuttons: start
        // smaller offset for item_checkbox: bottom
        // default offset: bottom
        val position = parent.getChildAdapterPosition(view).takeIf { it != RecyclerView.NO_POSITION } ?: return
        val adapter = parent.adapter ?: return
        // itemCount limits the look-ahead. For position 4 of 5 items, min(5, 4) gives 4, so the
        // last input looks at its own type and gets the medium default.
        val last = state.itemCount
        val viewType = adapter.getItemViewType(position)
        val nextViewType = adapter.getItemViewType(min(position + 1, last - 1))
        if (viewType == R.layout.item_input || viewType == R.layout.item_selector_input) {
            val bottom = when (nextViewType) {
                R.layout.item_checkbox -> smallSpacing
                R.layout.item_radiobuttons -> largeSpacing
                else -> mediumSpacing
            }
            // The bottom gap depends on what follows: 12dp before a checkbox, 24dp before radio
            // buttons, 20dp otherwise.
            outRect.set(horizontalSpacing, 0, horizontalSpacing, bottom)
        } else if (viewType == R.layout.item_checkbox) {
            outRect.set(horizontalSpacing, 0, horizontalSpacing, horizontalSpacing)
        } else if (viewType == R.layout.item_radiobuttons) {
            // Radio button rows get only a start inset. View types not listed here leave outRect
            // as it was passed in.
            outRect.set(horizontalSpacing, 0, 0, 0)
        }
    }
}
