/*
 * Produces view holders for one view that was built in advance. Each invoke wraps that same view
 * in a new holder.
 */
package iconcell

import ru.renlero.android.cell.icon.IconTitleSubtitleCellView

class IconTitleSubtitleCellViewHolderFactory(
    val view: IconTitleSubtitleCellView,
): Function0<IconTitleSubtitleCellViewHolder> {
    override fun invoke(): IconTitleSubtitleCellViewHolder {
        return IconTitleSubtitleCellViewHolder(view)
    }
}
