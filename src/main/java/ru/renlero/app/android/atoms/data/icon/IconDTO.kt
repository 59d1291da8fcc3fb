package ru.renlero.app.android.atoms.data.icon

import ru.renlero.app.android.atoms.data.common.CommonAtomIconDTO

/** The icon atom: a named icon, a text or a common icon on a background. */
data class IconDTO(
    val size: IconSize,
    val iconName: String? = null,
    val text: String? = null,
    val bgColor: String? = null,
    val color: String? = null,
    val textStyle: String? = null,
    val common: CommonAtomIconDTO? = null,
) {
    enum class IconSize { SIZE_800 }
}
