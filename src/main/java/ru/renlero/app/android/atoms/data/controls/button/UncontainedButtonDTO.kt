package ru.renlero.app.android.atoms.data.controls.button

import android.os.Parcelable
import atoms.AtomType
import kotlinx.parcelize.Parcelize
import ru.renlero.app.android.atoms.data.common.CommonAtomLabelDTO
import ru.renlero.app.android.atoms.data.controls.CommonControlSettings
import ui.button2.AtomControl
import ui.button2.Style

/** Button without a container (a text button); defaults apply only when a key is absent. */
@Parcelize
data class UncontainedButtonDTO(
    val size: UncontainedButtonPreset? = UncontainedButtonPreset.SIZE_400,
    val style: Style? = Style.ACTION_PRIMARY,
    val isEnabled: Boolean? = true,
    val title: CommonAtomLabelDTO,
    val subtitle: CommonAtomLabelDTO? = null,
    val common: CommonControlSettings? = null
) : AtomControl(AtomType.BUTTON, common), Parcelable {

    enum class UncontainedButtonPreset { SIZE_400, SIZE_500 }
}
