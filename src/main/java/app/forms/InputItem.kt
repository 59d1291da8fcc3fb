/*
 * Immutable model of one text-input form row: value, error state, labels, keyboard type and
 * optional regex filter, mask and end icon. The view holders read it in bind and bindPayload to
 * set up the field.
 */
package app.forms

import android.text.InputType
import androidx.annotation.DrawableRes

data class InputItem(
        override val id: PersonalDataField,
        override val value: String = "",
        val isError: Boolean = false,
        override val isEnabled: Boolean = true,
        override val type: FieldType,
        val title: Title? = null,
        val hint: String,
        val errorText: String = "",
        val customErrorText: String = "",
        val inputType: Int = InputType.TYPE_CLASS_TEXT,
        val inputFilter: String? = null,
        val mask: String? = null,
        @DrawableRes val rightIcon: Int? = null
) : PersonalDataItem {
    /**
     * Returns isError unchanged, so true means the row is in error. The view holders show error
     * text and a thicker stroke when this is true.
     */
    override fun isValid() = isError

    override fun toString() =
            "Input(id=$id, value=$value, isError=$isError, isEnabled=$isEnabled, type=$type, title=$title, " +
                    "hint=$hint, errorText=$errorText, customErrorText=$customErrorText, inputType=$inputType, " +
                    "inputFilter=$inputFilter, mask=$mask, rightIcon=$rightIcon)"
}
