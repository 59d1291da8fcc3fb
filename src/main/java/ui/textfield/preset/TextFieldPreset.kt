/*
 * Pairs a main text style with an addon preset for one text field.
 */
package ui.textfield.preset

import app.text.style.TextFieldAddonPreset
import app.ui.style.TextStyleConfig

data class TextFieldPreset(
    val mainPreset: TextStyleConfig,
    val addonPreset: TextFieldAddonPreset
)
