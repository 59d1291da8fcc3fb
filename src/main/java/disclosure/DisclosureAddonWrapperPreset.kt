/*
 * Pairs a disclosure addon's chevron size with its layout settings.
 */
package disclosure

import ui.layout.MainAddonSettings

data class DisclosureAddonWrapperPreset(
    val imageSize: Int,
    val mainAddonSettings: MainAddonSettings,
)
