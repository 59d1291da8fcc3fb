/*
 * Holds everything a text input draws for one state, with its trailing buttons as a list of
 * ButtonItem variants.
 */
package app.ui.style

import android.text.method.TransformationMethod

/** What a text input draws for one [ButtonState]. */
data class ButtonRenderModel(
    val textStyle: TextStyleConfig,
    val inputType: Int,
    val imeOptions: Int,
    val iconStrokeWidth: Int,
    val color: Int,
    val enabled: Boolean,
    val preselect: Boolean,
    val text: String,
    val hint: String,
    val textAlpha: Float,
    val textColorRes: Int,
    val readOnly: Boolean,
    val buttonItems: List<ButtonItem>,
    val transformationMethod: TransformationMethod
) {

    /** A trailing button of the input. */
    sealed class ButtonItem {
        /**
         * These four are plain classes without data, so two instances never compare equal, while
         * IconItem equality goes by its icon name and flag.
         */
        class ClearTextItem : ButtonItem()
        class ActionItem : ButtonItem()
        class ActiveStateIconItem : ButtonItem()
        class SuccessItem : ButtonItem()
        data class IconItem(val iconName: String, val isPasswordHidden: Boolean) : ButtonItem()
    }
}
