package ru.renlero.app.android.atoms.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** What tapping an atom does: an action of [type] that opens [link]. */
@Parcelize
data class AtomActionDTO(
    val type: Type,
    val link: String? = null,
) : Parcelable {
    enum class Type { CUSTOM }
}
