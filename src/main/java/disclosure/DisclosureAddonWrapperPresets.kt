/*
 * Defines two ready-made disclosure addon presets. Both use LayoutPresets.HorizontalCenterNone and
 * differ only in chevron size.
 */
package disclosure

import ui.layout.LayoutPresets

object DisclosureAddonWrapperPresets {
    @JvmField val smallPreset: DisclosureAddonWrapperPreset = DisclosureAddonWrapperPreset(
        imageSize = 24,
        mainAddonSettings = LayoutPresets.HorizontalCenterNone,
    )
    @JvmField val largePreset: DisclosureAddonWrapperPreset = DisclosureAddonWrapperPreset(
        imageSize = 20,
        mainAddonSettings = LayoutPresets.HorizontalCenterNone,
    )
}
