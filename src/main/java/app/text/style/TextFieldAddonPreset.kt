package app.text.style

/** The text style of what a text field shows beside its input (prefix, suffix, counter). */
data class TextFieldAddonPreset(val textAppearance: SmartLabelPreset)
