/*
 * Holds the form's inputs and an untyped payload, both empty by default.
 */
package app.form

import app.forms.PersonalDataItem

data class UiModel(
    val inputs: List<PersonalDataItem> = emptyList(),
    val payloads: Any? = null,
)
