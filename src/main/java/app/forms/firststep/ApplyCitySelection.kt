/*
 * Puts a loaded cities list and its delivery types into the view model's form state, then
 * publishes that state as Success. The selected city's uuid is remembered, the cities replace the
 * form's list, and the delivery-type radio field gets the new options as its points.
 */
package app.forms.firststep

import delivery.DeliveryTypesUi
import app.forms.PersonalDataField
import app.forms.RadioButtons
import kotlinx.coroutines.flow.update
import ru.renlero.flex.selfreg.feature.forms.presentation.firststep.data.cities.CitiesUi

internal class ApplyCitySelection(
    private val pair: Pair<CitiesUi, DeliveryTypesUi>,
    private val viewModel: FirstStepViewModel
) {
    suspend operator fun invoke() {
        // If no city is flagged selected, selectedCityName keeps whatever value it already had.
        val selectedCityUi = pair.first.cities.find { it.isSelected }
        if (selectedCityUi != null) {
            viewModel.selectedCityName = selectedCityUi.uuid
        }

        viewModel.formState = viewModel.formState.copy(
            cities = pair.first.cities,
            inputs = viewModel.withSelectedCity(selectedCityUi),
        )

        val deliveryTypes = pair.second.deliveryTypes
        val currentInputs = viewModel.formState.inputs
        // This is -1 when the form has no DELIVERY_TYPE input, and then the inputs are left as
        // they are.
        val deliveryTypeIndex = currentInputs.indexOfFirst { it.id == PersonalDataField.DELIVERY_TYPE }

        val updatedInputs = if (deliveryTypeIndex != -1) {
            val mutableInputs = currentInputs.toMutableList()
            val field = mutableInputs.getOrNull(deliveryTypeIndex)
            // A DELIVERY_TYPE field that is not RadioButtons is left unchanged in the copied list.
            if (field is RadioButtons) {
                mutableInputs[deliveryTypeIndex] = field.copy(points = deliveryTypes)
            }
            mutableInputs
        } else {
            currentInputs
        }

        viewModel.formState = viewModel.formState.copy(inputs = updatedInputs)
        // Success is published only after both copies of formState are done, so observers see the
        // cities and the delivery options together.
        viewModel.stateFlow.update { UiState.Success(viewModel.formState) }
    }
}
