/*
 * Holds one checkbox row of a personal data form as an immutable value, with its checked state
 * kept as a string.
 */
package app.forms

data class Checkbox(
        override val id: PersonalDataField,
        override val value: String,
        val isError: Boolean,
        override val isEnabled: Boolean,
        override val type: FieldType,
        val title: String
) : PersonalDataItem {

    /**
     * Starts unchecked, enabled and error-free.
     */
    constructor(id: PersonalDataField, title: String) : this(
            id,
            "false",
            false,
            true,
            FieldType.ChoiceType,
            title
    )

    override fun isValid(): Boolean = isError

}
