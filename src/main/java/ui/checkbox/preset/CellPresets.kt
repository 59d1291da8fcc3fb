package ui.checkbox.preset

import app.text.style.TitleSubtitleWrapperPreset
import ui.layout.Alignment
import ui.layout.Boundary
import ui.layout.MainAddonSettings

/** Layouts of the checkbox cell: the checkbox at the top start, 16dp (48px) from the text, no shape. */
object CellPresets {
    val noShape500TopStart500Default500 = CheckboxTitleSubtitleWrapperPreset(
        CheckboxAddonWrapperPreset(MainAddonSettings(addonSide = Boundary.START, alignment = Alignment.LEADING, gap = 48)),
        TitleSubtitleWrapperPreset(),
    )

    val defaultPreset = noShape500TopStart500Default500
}
