/*
 * Pairs a SmartLabelPreset for the main label with a LabelAddonWrapperPreset.
 */
package ui.preset

import label.LabelAddonWrapperPreset
import app.ui.alignment.SmartLabelPreset

data class TitleSubtitlePreset(
    val main: SmartLabelPreset,
    val wrapper: LabelAddonWrapperPreset
)
