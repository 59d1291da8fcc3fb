/*
 * Ready-made pairings of an icon addon setting with a wrapper layout preset, held as shared
 * constants in the companion object so callers pick one by name instead of building both parts.
 */
package app.icon

import app.shape.IconSize
import layout.MainAddonWrapperPreset

data class IconAddonWrapperPreset(
    val addon: IconAddon,
    val wrapper: MainAddonWrapperPreset
) {
    companion object {

        /**
         * SMALL and mediumIconAddon both use SIZE_500; they differ only in the shape flag (false
         * vs true) and the wrapper preset.
         */
        val SMALL =  IconAddonWrapperPreset(
            IconAddon(size = IconSize.SIZE_500, shape = false),
            MainAddonWrapperPreset.HORIZONTAL_START
        )

        val smallIconAddon =  IconAddonWrapperPreset(
            IconAddon(size = IconSize.SIZE_400, shape = false),
            MainAddonWrapperPreset.HORIZONTAL_START_GAP
        )

        val smallIconWithoutBackgroundAddon =  IconAddonWrapperPreset(
            IconAddon(size = IconSize.SIZE_400, shape = true),
            MainAddonWrapperPreset.HORIZONTAL_START_LEADING
        )

        val mediumIconAddon =  IconAddonWrapperPreset(
            IconAddon(size = IconSize.SIZE_500, shape = true),
            MainAddonWrapperPreset.HORIZONTAL_START_TRAILING
        )

        val LARGE =  IconAddonWrapperPreset(
            IconAddon(size = IconSize.SIZE_600, shape = true),
            MainAddonWrapperPreset.HORIZONTAL_START_TRAILING_ADDON
        )

        /**
         * The three ThroughText presets step sizes 400, 500, 600 with shape on, each paired with a
         * VERTICAL wrapper; every other preset here uses a HORIZONTAL wrapper.
         */
        val iconAddonThroughText =  IconAddonWrapperPreset(
            IconAddon(size = IconSize.SIZE_400, shape = true),
            MainAddonWrapperPreset.VERTICAL_START_END
        )

        val mediumIconAddonThroughText =  IconAddonWrapperPreset(
            IconAddon(size = IconSize.SIZE_500, shape = true),
            MainAddonWrapperPreset.VERTICAL_START_END_CENTERED
        )

        val bigIconAddonThroughText =  IconAddonWrapperPreset(
            IconAddon(size = IconSize.SIZE_600, shape = true),
            MainAddonWrapperPreset.VERTICAL_START_END_WIDE
        )

        /**
         * Uses SIZE_400 with shape on, matching smallIconWithoutBackgroundAddon except for the
         * centered wrapper.
         */
        val bigIconWithoutBackgroundAddon =  IconAddonWrapperPreset(
            IconAddon(size = IconSize.SIZE_400, shape = true),
            MainAddonWrapperPreset.HORIZONTAL_START_CENTERED
        )
    }
}
