/*
 * Parcelable data of an icon cell: a title, an optional subtitle and an icon. It passes its common
 * settings to CellItem under ICON_TITLE_SUBTITLE_CELL.
 */
package ru.renlero.app.android.atoms.data.cell

import atoms.AtomType
import celldata.CellItem
import descriptors.ApiDescriptors
import kotlinx.parcelize.Parcelize
import wrapper.ApiDescriptor
import ru.renlero.app.android.atoms.data.common.CommonAtomLabelDTO
import ru.renlero.app.android.atoms.data.icon.IconDTO

/** A cell of a title and subtitle with an icon at its start. */
@Parcelize
class IconTitleSubtitleCellDTO(
    val preset: Preset?,
    override val common: CommonCellSettings?,
    val title: CommonAtomLabelDTO,
    val subtitle: CommonAtomLabelDTO?,
    val icon: IconDTO?,
) : CellItem(AtomType.ICON_TITLE_SUBTITLE_CELL, common) {

    /**
     * Its one constant carries ApiDescriptors.defaultDescriptor, the same descriptor
     * IconTitleSubtitleCellView starts from.
     */
    enum class Preset(val descriptor: ApiDescriptor) {
        ICON_500_CENTER_START_500_DEFAULT_500(ApiDescriptors.defaultDescriptor)
    }
}
