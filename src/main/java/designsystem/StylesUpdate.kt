package designsystem

import app.theme.ThemeStyles

/** Lays [other]'s palettes into these styles' states, so that what reads them recomposes. */
fun ThemeStyles.updateFrom(other: ThemeStyles) {
    bgStyle.value = other.bg
    bgActiveStyle.value = other.bgActive
    graphicStyle.value = other.graphic
    graphicActiveStyle.value = other.graphicActiveStyle.value
    layerStyle.value = other.layer
    layerActiveStyle.value = other.layerActiveStyle.value
    textStyle.value = other.text
    textActiveStyle.value = other.textActive
    enabled.value = other.enabled.value
}
