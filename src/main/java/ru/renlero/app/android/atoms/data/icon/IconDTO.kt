package ru.renlero.app.android.atoms.data.icon

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.renlero.app.android.atoms.data.common.CommonAtomIconDTO

/** Server-driven icon: a named icon, or a text (initials) drawn on a background. */
@Parcelize
data class IconDTO(
    val size: IconSize? = IconSize.SIZE_500,
    val iconName: String? = null,
    val text: String? = null,
    val bgColor: String? = null,
    val color: String? = null,
    val textStyle: String? = null,
    val common: CommonAtomIconDTO? = null,
    /** The icon's style token; a cell sets its own. */
    val style: String? = null,
) : Parcelable {

    enum class IconSize { SIZE_400, SIZE_500, SIZE_600, SIZE_800 }
}
