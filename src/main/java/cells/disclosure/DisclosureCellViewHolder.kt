/*
 * Binds a disclosure cell DTO onto a DisclosureCellView. It binds the common fields first, then
 * the preset, then the main view's title, subtitle and icon, and last an optional trailing
 * disclosure icon whose tint and visibility follow the DTO.
 */
package cells.disclosure

import android.graphics.PorterDuff
import androidx.core.content.ContextCompat
import app.lifecycle.CellStyles
import app.ui.extensions.resolveDrawableId
import iconcell.IconTitleSubtitleCellBinder
import cell.AtomCellViewHolder
import app.clients.ClientRegistry
import ru.renlero.app.android.atoms.data.AtomDTO
import ru.renlero.app.android.atoms.data.cell.DisclosureIconTitleSubtitleCellDTO
import views.DisclosureCellView

internal class DisclosureCellViewHolder(view: DisclosureCellView) : AtomCellViewHolder<DisclosureIconTitleSubtitleCellDTO, DisclosureCellView>(view) {

    override fun bindItem(item: DisclosureIconTitleSubtitleCellDTO) = with(item) {
        bindCommon(this)
        with(this@DisclosureCellViewHolder.itemView) {
            // A DTO with no preset falls back to ClientRegistry.defaultClient.
            val presetLevel = preset?.preset ?: ClientRegistry.defaultClient
            setPreset(presetLevel)
            IconTitleSubtitleCellBinder.bindCell(this.mainView, title, subtitle, icon)
            val icon = disclosureIcon
            if (icon != null) {
                setDisclosureIcon(context.resolveDrawableId(icon.icon))
                // The filter is cleared before tinting, so a tint from an earlier binding does not
                // stay when the new colour does not resolve.
                addonView.clearColorFilter()
                CellStyles.resolveColorRes(context, icon.tintColor)?.let {
                    addonView.setColorFilter(ContextCompat.getColor(context, it.toInt()), PorterDuff.Mode.SRC_IN)
                    val alpha = 1.0f
                    addonView.alpha = alpha
                }
            }
            // The icon is hidden whenever the DTO has none; the image and tint from an earlier
            // binding are then left as they were.
            setDisclosureVisible(icon != null)
        }
        return@with
    }
}
