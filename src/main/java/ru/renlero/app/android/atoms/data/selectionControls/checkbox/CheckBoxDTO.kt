package ru.renlero.app.android.atoms.data.selectionControls.checkbox

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The checkbox of a cell: its size preset and state. */
@Parcelize
data class CheckBoxDTO(
    val preset: Preset? = null,
    val state: CheckboxState? = null,
) : Parcelable {
    enum class Preset { SIZE_500 }

    enum class CheckboxState { CHECKED, UNCHECKED }
}
