/*
 * Groups a checkbox addon preset with a title-subtitle preset so both travel as one value.
 */
package ui.checkbox.preset

import app.text.style.TitleSubtitleWrapperPreset

data class CheckboxTitleSubtitleWrapperPreset(
    val checkboxAddonWrapperPreset: CheckboxAddonWrapperPreset,
    val titleSubtitleWrapperPreset: TitleSubtitleWrapperPreset,
)
