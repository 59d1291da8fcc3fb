/*
 * Binds an IconTitleSubtitleCellDTO to its cell view in a fixed order: common cell data, then the
 * preset, then the title, subtitle and icon. The preset must come before the content because the
 * content binder takes the icon style from it.
 */
package iconcell

import cell.AtomCellViewHolder
import descriptors.ApiDescriptors
import ru.renlero.android.cell.icon.IconTitleSubtitleCellView
import ru.renlero.app.android.atoms.data.AtomDTO
import ru.renlero.app.android.atoms.data.cell.IconTitleSubtitleCellDTO

class IconTitleSubtitleCellViewHolder(view: IconTitleSubtitleCellView) : AtomCellViewHolder<IconTitleSubtitleCellDTO, IconTitleSubtitleCellView>(view) {
    override fun bindItem(data: IconTitleSubtitleCellDTO) {
        bindCommon(data)
        val view = itemView as IconTitleSubtitleCellView
        // If the DTO has no preset, the cell falls back to ApiDescriptors.defaultDescriptor.
        val preset = data.preset?.descriptor ?: ApiDescriptors.defaultDescriptor
        view.setPreset(preset)
        IconTitleSubtitleCellBinder.bindCell(view, data.title, data.subtitle, data.icon)
    }
}
