/*
 * On a click, passes the item's id and this point's value, with false, to the holder's
 * onItemSelected callback.
 */
package app.forms

import android.view.View

internal class RadioButtonClickListener(
    private val holder: RadioButtonsViewHolder,
    private val item: SelectableItem,
    private val point: RadioButtons.Point
) : View.OnClickListener {

    override fun onClick(view: View) {
        holder.onItemSelected?.invoke(item.id, point.value, false)
    }
}
