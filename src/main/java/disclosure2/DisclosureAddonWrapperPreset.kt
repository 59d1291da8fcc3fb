/*
 * Holds fixed pairings of an ImageAddon with a MainAddonWrapperPreset as shared companion
 * constants, so callers pick a ready-made combination instead of building one. As a data class,
 * two presets are equal when both parts are equal, and the seven constants are all distinct
 * pairings.
 */
package disclosure2

import layout.MainAddonWrapperPreset

data class DisclosureAddonWrapperPreset(
    val addon: ImageAddon,
    val wrapper: MainAddonWrapperPreset
) {
    companion object {
        val defaultPreset: DisclosureAddonWrapperPreset = DisclosureAddonWrapperPreset(
            addon = ImageAddon(24f),
            wrapper = MainAddonWrapperPreset.VERTICAL_START
        )
        /**
         * Keeps the 24f addon of defaultPreset and changes only the wrapper.
         */
        val defaultSize20ChevronAlignCenter: DisclosureAddonWrapperPreset = DisclosureAddonWrapperPreset(
            addon = ImageAddon(24f),
            wrapper = MainAddonWrapperPreset.VERTICAL_START_WIDE
        )
        val defaultSize20ChevronAlignBottom: DisclosureAddonWrapperPreset = DisclosureAddonWrapperPreset(
            addon = ImageAddon(24f),
            wrapper = MainAddonWrapperPreset.VERTICAL_START_GAP
        )
        /**
         * This group pairs ImageAddon(20f) with the same three wrappers the 24f group uses:
         * VERTICAL_START, VERTICAL_START_WIDE and VERTICAL_START_GAP.
         */
        val defaultSize16ChevronSize16: DisclosureAddonWrapperPreset = DisclosureAddonWrapperPreset(
            addon = ImageAddon(20f),
            wrapper = MainAddonWrapperPreset.VERTICAL_START
        )
        val defaultSize16ChevronAlignCenter: DisclosureAddonWrapperPreset = DisclosureAddonWrapperPreset(
            addon = ImageAddon(20f),
            wrapper = MainAddonWrapperPreset.VERTICAL_START_WIDE
        )
        val defaultSize16ChevronAlignBottom: DisclosureAddonWrapperPreset = DisclosureAddonWrapperPreset(
            addon = ImageAddon(20f),
            wrapper = MainAddonWrapperPreset.VERTICAL_START_GAP
        )

        /**
         * The only constant using VERTICAL_START_CENTERED, again with the 24f addon.
         */
        val defaultChevronAlignCenter: DisclosureAddonWrapperPreset = DisclosureAddonWrapperPreset(
            addon = ImageAddon(24f),
            wrapper = MainAddonWrapperPreset.VERTICAL_START_CENTERED
        )
    }
}
