/*
 * Events that the first form step sends to its view model: input setup with saved data, city and
 * courier-type choices, then confirm, back and retry.
 */
package app.forms.firststep

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import app.forms.PersonalDataField
import app.forms.PersonalDataItem

sealed class FormState {

    object Initial : FormState()

    data class InitInputs(
        val inputs: List<PersonalDataItem>,
        val savedFormsData: SavedStateHandle
    ) : FormState()

    data class OnSelectCityClick(val context: Context) : FormState()

    data class SelectCity(val city: String) : FormState()

    /**
     * Carries the chosen value for one input and whether that input is flagged as an error.
     */
    data class SelectCourierType(
        val inputId: PersonalDataField,
        val value: String,
        val isError: Boolean
    ) : FormState()

    object Confirm : FormState()

    object Back : FormState()

    object Retry : FormState()
}
