/*
 * Immutable value that pairs the icon, title and subtitle descriptor with a disclosure addon
 * preset.
 */
package app.clients

import disclosure.DisclosureAddonWrapperPreset
import wrapper.ApiDescriptor

data class DisclosureIconTitleSubtitleWrapperPreset(
    val iconTitleSubtitleWrapperPreset: ApiDescriptor,
    val disclosureAddonWrapperPreset: DisclosureAddonWrapperPreset
)
