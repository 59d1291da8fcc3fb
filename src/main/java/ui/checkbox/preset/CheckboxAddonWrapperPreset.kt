/*
 * Pairs a checkbox preset with main addon settings. The primary constructor is private, so outside
 * callers go through the secondary one and cannot pick the preset.
 */
package ui.checkbox.preset

import ru.renlero.app.android.atoms.data.selectionControls.checkbox.CheckBoxDTO
import ui.layout.MainAddonSettings

data class CheckboxAddonWrapperPreset private constructor(
    val checkboxPreset: CheckBoxDTO.Preset,
    val mainAddonSettings: MainAddonSettings,
) {

    // The checkbox preset is always the 500 size.
    constructor(mainAddonSettings: MainAddonSettings) : this(CheckBoxDTO.Preset.SIZE_500, mainAddonSettings)
}
