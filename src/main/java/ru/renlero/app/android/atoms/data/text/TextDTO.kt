package ru.renlero.app.android.atoms.data.text

import app.style.TextStylePreset
import atoms.AtomType
import kotlinx.parcelize.Parcelize
import ru.renlero.app.android.atoms.data.AtomDTO
import ru.renlero.app.android.atoms.data.cell.CommonCellSettings
import ru.renlero.app.android.atoms.data.common.CommonAtomLabelDTO

/**
 * A text atom: its text, alignment, colour and icon tokens by name, text style (a preset, or a
 * custom style by name), line limit, truncation and paddings, as QuameToBinder shows it.
 */
@Parcelize
data class TextDTO(
    val text: CharSequence,
    val alignment: HorizontalAlignment? = null,
    val textColor: String? = null,
    val icon: String? = null,
    val textStyle: TextStylePreset? = null,
    val customStyle: String? = null,
    val maxLines: Int? = null,
    val linksEnabled: Boolean = false,
    val iconTint: String? = null,
    val iconPosition: CommonAtomLabelDTO.IconPosition? = null,
    val truncate: CommonAtomLabelDTO.Truncate? = null,
    val paddingLeft: CommonCellSettings.Spacing? = null,
    val paddingRight: CommonCellSettings.Spacing? = null,
    val paddingTop: CommonCellSettings.Spacing? = null,
    val paddingBottom: CommonCellSettings.Spacing? = null,
    val textSize: Int? = null,
    val isLong: Boolean = false,
    val leftPadding: CommonCellSettings.Padding? = null,
    val rightPadding: CommonCellSettings.Padding? = null,
) : AtomDTO(AtomType.TEXT) {
    enum class HorizontalAlignment { START, CENTER, END }
    enum class Alignment { LEADING, CENTER, TRAILING }
}
