/*
 * Immutable snapshot of the first form step screen; each field defaults to empty, false or null,
 * so a blank model exists before any data loads.
 */
package app.forms.firststep

import app.forms.PersonalDataItem
import app.forms.RadioButtons
import ru.renlero.flex.selfreg.feature.forms.presentation.firststep.data.cities.CitiesUi

data class UiModel(
    val cities: List<CitiesUi.CityUi> = emptyList(),
    val inputs: List<PersonalDataItem> = emptyList(),
    val isCourierTypeSelectionError: Boolean = false,
    val cityUuid: String? = null,
    val hireObjectUuid: String? = null,
    val deliveries: List<RadioButtons.Point> = emptyList(),
    val isNetworkError: Boolean = false,
)
