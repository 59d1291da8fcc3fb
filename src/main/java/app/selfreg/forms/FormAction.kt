/*
 * Defines each event a form screen can send to its view model as one sealed, serializable type, so
 * handlers can match them exhaustively with when; singleton objects carry no data, while data
 * classes carry field ids, values and error flags.
 */
package app.selfreg.forms

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.SavedStateHandle
import app.forms.PersonalDataField

sealed class FormAction : java.io.Serializable {

    object Start : FormAction()
    object Refresh: FormAction()
    object Cancel: FormAction()
    object Retry : FormAction()

    /**
     * The isError flag arrives together with the value, so the caller judges validity before the
     * event is handled.
     */
    data class OnTextInputUpdate(val inputId: PersonalDataField, val value: String, val isError: Boolean) :
        FormAction()

    data class OnSelectData(val date: String) : FormAction()
    object OnNextClick : FormAction()

    object Back : FormAction()
    object Close : FormAction()


    data class OnSelectCitizenship(val citizenship: String) : FormAction()
    data class OnSelectCountryOfIssue(val country: String) : FormAction()
    data class OnSelectPassportType(val passportType: String) : FormAction()
    object Reset: FormAction()
    /**
     * Defaults to false, so callers must pass true explicitly to request the backend send.
     */
    data class SaveData(val isSendDataToBackend: Boolean = false): FormAction()
    data class SendAllDataToBackend(
        val savedFormsData: SavedStateHandle,
        val supportFragmentManager: FragmentManager,
        val activity: FragmentActivity
    ) : FormAction()
    data class InitInputs(val savedFormsData: SavedStateHandle): FormAction()

    data class OnCheckboxUpdate(
        val inputId: PersonalDataField,
        val value: Boolean,
        val isError: Boolean,
    ) : FormAction()
}
