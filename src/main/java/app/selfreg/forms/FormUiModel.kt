/*
 * Immutable screen state holding the form inputs and the citizenship and passport type choice
 * lists, each empty by default.
 */
package app.selfreg.forms

import app.forms.PersonalDataItem
import ru.renlero.flex.selfreg.feature.forms.presentation.thirdstep.data.CitizenshipResponse
import ru.renlero.flex.selfreg.feature.forms.presentation.thirdstep.data.PassportTypesResponse

data class FormUiModel(
    val inputs: List<PersonalDataItem> = emptyList(),
    val citizenships: List<CitizenshipResponse.Citizenship> = emptyList(),
    val passportTypes: List<PassportTypesResponse.PassportType> = emptyList(),
    val payloads: Any? = null
) {
    /**
     * Prints citizenships under the label countries and names the class UiModel.
     */
    override fun toString(): String =
        "UiModel(inputs=$inputs, countries=$citizenships, passportTypes=$passportTypes, payloads=$payloads)"
}
