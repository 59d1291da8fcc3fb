/*
 * Holds nine fixed text field presets, crossing three main styles (compact, body, large) with
 * three addon presets (default, alternate, extra). Each preset builds its own style instance when
 * the object initializes.
 */
package ui.textfield.preset

import app.text.style.TextFieldAddonPresets
import app.ui.style.TextStyleConfig

object TextFieldPresets {

    /**
     * Despite its name, defaultPreset uses the compact style; the body style with the default
     * addon is bodyDefaultPreset.
     */
    val defaultPreset = TextFieldPreset(
        mainPreset = TextStyleConfig.CompactStyle(),
        addonPreset = TextFieldAddonPresets.defaultAddon
    )

    val compactAlternatePreset = TextFieldPreset(
        mainPreset = TextStyleConfig.CompactStyle(),
        addonPreset = TextFieldAddonPresets.alternateAddon
    )

    val bodyDefaultPreset = TextFieldPreset(
        mainPreset = TextStyleConfig.BodyStyle(),
        addonPreset = TextFieldAddonPresets.defaultAddon
    )

    /**
     * alternatePreset pairs the body style with the alternate addon, while its compact and large
     * counterparts carry size prefixes.
     */
    val alternatePreset = TextFieldPreset(
        mainPreset = TextStyleConfig.BodyStyle(),
        addonPreset = TextFieldAddonPresets.alternateAddon
    )

    val largeDefaultPreset = TextFieldPreset(
        mainPreset = TextStyleConfig.LargeStyle(),
        addonPreset = TextFieldAddonPresets.defaultAddon
    )

    val largeAlternatePreset = TextFieldPreset(
        mainPreset = TextStyleConfig.LargeStyle(),
        addonPreset = TextFieldAddonPresets.alternateAddon
    )

    val compactExtraPreset = TextFieldPreset(
        mainPreset = TextStyleConfig.CompactStyle(),
        addonPreset = TextFieldAddonPresets.extraAddon
    )

    val bodyExtraPreset = TextFieldPreset(
        mainPreset = TextStyleConfig.BodyStyle(),
        addonPreset = TextFieldAddonPresets.extraAddon
    )

    val largeExtraPreset = TextFieldPreset(
        mainPreset = TextStyleConfig.LargeStyle(),
        addonPreset = TextFieldAddonPresets.extraAddon
    )

}
