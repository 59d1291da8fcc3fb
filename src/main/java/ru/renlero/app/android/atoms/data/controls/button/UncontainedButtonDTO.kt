package ru.renlero.app.android.atoms.data.controls.button

import android.os.Parcelable
import app.text.style.TextAppearancePresets
import app.text.style.TitleSubtitleWrapperPreset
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

    /** The button's sizes: a 40dp or 48dp high text button, its title in a small or medium control style. */
    enum class UncontainedButtonPreset(val checkboxPreset: TitleSubtitleWrapperPreset) {
        SIZE_400(TitleSubtitleWrapperPreset(TextAppearancePresets.COMPACT_CONTROL_400_SMALL, TextAppearancePresets.COMPACT_300_XSMALL,
            dimensions = TitleSubtitleWrapperPreset.Dimensions(TitleSubtitleWrapperPreset.SizeSpec(40)))),
        SIZE_500(TitleSubtitleWrapperPreset(TextAppearancePresets.COMPACT_CONTROL_500_MEDIUM, TextAppearancePresets.COMPACT_400_SMALL,
            dimensions = TitleSubtitleWrapperPreset.Dimensions(TitleSubtitleWrapperPreset.SizeSpec(48)))),
    }
}
