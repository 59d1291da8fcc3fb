/*
 * The members every personal data form item exposes: its field, kind, value, state and validity.
 */
package app.forms

interface PersonalDataItem {

    val id: PersonalDataField

    val type: FieldType

    val value: String

    val isEnabled: Boolean

    fun isValid(): Boolean
}
