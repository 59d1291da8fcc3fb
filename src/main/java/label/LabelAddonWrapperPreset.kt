/*
 * Pairs a smart label preset with its main addon wrapper preset.
 */
package label

import app.ui.alignment.SmartLabelPreset
import layout.MainAddonWrapperPreset

data class LabelAddonWrapperPreset(
    @JvmField
    val addon: SmartLabelPreset,
    @JvmField
    val main: MainAddonWrapperPreset
)
