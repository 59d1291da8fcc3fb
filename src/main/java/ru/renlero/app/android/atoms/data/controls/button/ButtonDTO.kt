/*
 * Describes a button atom that is read from JSON and passed around as a Parcelable. It holds a
 * size preset, a style, an enabled flag, a title and an optional subtitle, and hands the shared
 * control settings to AtomControl under AtomType.BUTTON.
 */
package ru.renlero.app.android.atoms.data.controls.button

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import text.TextStyle
import text.TextStyles
import shape.Shape
import shape.ShapeType
import atoms.AtomType
import ru.renlero.app.android.atoms.data.common.CommonAtomLabelDTO
import ru.renlero.app.android.atoms.data.controls.CommonControlSettings
import ru.renlero.app.android.atoms.parsing.adapter.annotation.EnumNullFallback
import ui.button2.AtomControl
import ui.button2.Style
import com.squareup.moshi.JsonClass

/**
 * title and common declare no defaults, unlike the other four properties.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class ButtonDTO(
    @EnumNullFallback
    val preset: ButtonSize? = ButtonSize.SIZE_400,
    @EnumNullFallback
    val style: Style? = Style.ACTION_PRIMARY,
    val isEnabled: Boolean? = true,
    val title: CommonAtomLabelDTO,
    val subtitle: CommonAtomLabelDTO? = null,
    val common: CommonControlSettings?
) : AtomControl(AtomType.BUTTON, common), Parcelable {

    /**
     * Each size pairs a shape with a text style; TAG_SIZE_400 reuses SHAPE_400 but with
     * TAG_TEXT_400.
     */
    enum class ButtonSize(val size: Shape, val textStyle: TextStyle) {
        SIZE_400(ShapeType.SHAPE_400, TextStyles.TEXT_400),
        SIZE_500(ShapeType.SHAPE_500, TextStyles.TEXT_500),
        SIZE_600(ShapeType.SHAPE_600, TextStyles.TEXT_600),
        SIZE_700(ShapeType.SHAPE_700, TextStyles.TEXT_700),
        TAG_SIZE_400(ShapeType.SHAPE_400, TextStyles.TAG_TEXT_400)
    }
}
