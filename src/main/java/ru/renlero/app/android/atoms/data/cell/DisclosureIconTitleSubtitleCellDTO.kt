/*
 * Parcelable data of a cell with a title, an optional subtitle, an icon and a disclosure icon. It
 * passes its common settings to CellItem under DISCLOSURE_ICON_TITLE_SUBTITLE_CELL.
 */
package ru.renlero.app.android.atoms.data.cell

import app.clients.ClientRegistry
import app.clients.DisclosureIconTitleSubtitleWrapperPreset
import atoms.AtomType
import celldata.CellItem
import kotlinx.parcelize.Parcelize
import ru.renlero.app.android.atoms.data.common.CommonAtomIconDTO
import ru.renlero.app.android.atoms.data.common.CommonAtomLabelDTO
import ru.renlero.app.android.atoms.data.icon.IconDTO

/** An icon cell with a disclosure icon at its end, which tells that a tap opens more. */
@Parcelize
class DisclosureIconTitleSubtitleCellDTO(
    val preset: Preset?,
    override val common: CommonCellSettings?,
    val title: CommonAtomLabelDTO,
    val subtitle: CommonAtomLabelDTO?,
    val disclosureIcon: CommonAtomIconDTO?,
    val icon: IconDTO?,
) : CellItem(AtomType.DISCLOSURE_ICON_TITLE_SUBTITLE_CELL, common) {

    /**
     * Maps a preset name to a wrapper preset. Its one constant, DEFAULT, uses
     * ClientRegistry.defaultClient, and the preset field itself may be null.
     */
    enum class Preset(val preset: DisclosureIconTitleSubtitleWrapperPreset) {
        DEFAULT(ClientRegistry.defaultClient)
    }
}
