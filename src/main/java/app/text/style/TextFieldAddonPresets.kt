package app.text.style

/** The three addon styles a text field preset pairs with its main style. */
object TextFieldAddonPresets {
    val defaultAddon = TextFieldAddonPreset(TextAppearancePresets.COMPACT_400_SMALL)
    val alternateAddon = TextFieldAddonPreset(TextAppearancePresets.BODY_400_SMALL)
    val extraAddon = TextFieldAddonPreset(TextAppearancePresets.COMPACT_300_XSMALL)
}
