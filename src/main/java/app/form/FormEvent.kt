/*
 * Defines a closed set of form events, which the listeners pass to the view model's handleEvent;
 * events without data are singletons, the others carry input values.
 */
package app.form

import androidx.lifecycle.SavedStateHandle
import app.forms.PersonalDataField
import app.forms.PersonalDataItem

sealed class FormEvent {
    object OnLoad : FormEvent()
    object OnRefresh : FormEvent()
    data class InitInputs(val inputs: List<PersonalDataItem>, val savedFormsData: SavedStateHandle) : FormEvent()
    /**
     * Each input update carries the field id, its new value and whether that value is in error.
     */
    data class OnTextInputUpdate(val inputId: PersonalDataField, val value: String, val isError: Boolean) : FormEvent()
    data class OnRadioButtonsUpdate(val inputId: PersonalDataField, val value: String, val isError: Boolean) : FormEvent()
    data class OnCheckboxUpdate(val inputId: PersonalDataField, val value: Boolean, val isError: Boolean) : FormEvent()
    object OnClear : FormEvent()
    data class OnSelectData(val date: String) : FormEvent()
    object OnCancel : FormEvent()
    object OnConfirm : FormEvent()
    object OnReset : FormEvent()
}
