/*
 * Sends the current city and delivery-type values for validation and acts on the answer. Field
 * errors are written onto their inputs and the form is published again as Success. With no errors
 * and a selected city, hire objects are fetched for that city, the form stores the city and the
 * first hire object, the state becomes Ready, and the screen is replaced with FormsFragment. An
 * error from either request is logged and ends in a Failure state.
 */
package app.forms.firststep

import androidx.lifecycle.viewModelScope
import app.form.FormsFragment
import app.forms.PersonalDataField
import app.logging2.Logger.LogRouter as Logger
import app.navigation2.NavigationCommand
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ru.renlero.flex.selfreg.feature.forms.presentation.common.data.ValidateRequest
import ru.renlero.flex.selfreg.feature.forms.presentation.firststep.data.hireobjects.HireObjectsRequest

internal class ValidateForm(
    private val viewModel: FirstStepViewModel
) {
    suspend operator fun invoke() {
        // A missing CITY or DELIVERY_TYPE input sends a null value rather than failing.
        viewModel.signupRepository
            .validateForm(
                ValidateRequest(
                    profile = ValidateRequest.Profile(
                        city = viewModel.formState.inputs.find { it.id == PersonalDataField.CITY }?.value
                    ),
                    delivery = ValidateRequest.Delivery(
                        type = viewModel.formState.inputs.find { it.id == PersonalDataField.DELIVERY_TYPE }?.value
                    ),
                )
            )
            .catch { error ->
                Logger.logException(error)
                // After a caught upstream error the flow completes, so collect receives nothing
                // more; a null message is shown as "null".
                viewModel.stateFlow.update { UiState.Failure(error.message.toString()) }
            }
            .collect { errors ->
                val cityError = errors?.profileErrors?.cityError
                val typeError = errors?.deliveryErrors?.typeError

                // Either error alone keeps the user on this step, and when both are present both
                // fields are updated.
                if (cityError != null || typeError != null) {
                    if (cityError != null) {
                        viewModel.updateFieldText(PersonalDataField.CITY, cityError)
                    }
                    if (typeError != null) {
                        viewModel.updateFieldText(PersonalDataField.DELIVERY_TYPE, typeError)
                    }

                    viewModel.stateFlow.update { UiState.Success(viewModel.formState) }
                } else {
                    // With no errors but no selected city, nothing more happens and the state
                    // stays as it was.
                    viewModel.selectedCityName?.let { selectedCityName ->
                        viewModel.viewModelScope.launch {
                            // This runs in viewModelScope, so invoke can return before the hire
                            // objects arrive; index 0 requires the customer and vacancy lists to
                            // be non-empty.
                            viewModel.signupRepository
                                .fetchHireObjects(
                                    HireObjectsRequest(
                                        selectedCityName,
                                        viewModel.vacancyParams.customer[0],
                                        viewModel.vacancyParams.vacancy[0]
                                    )
                                )
                                .catch { error ->
                                    Logger.logException(error)
                                    viewModel.stateFlow.update { UiState.Failure(error.message.toString()) }
                                }
                                .collect { result ->
                                    viewModel.formState = viewModel.formState.copy(
                                        cityUuid = selectedCityName,
                                        hireObjectUuid = result.list.getOrNull(0)?.uuid
                                    )
                                    viewModel.stateFlow.update { UiState.Ready(viewModel.formState) }

                                    // Ready is set before navigating, and each emitted result
                                    // repeats both the state update and the navigation.
                                    viewModel.featureNavigation.navigate(
                                        NavigationCommand.Replace(FormsFragment())
                                    )
                                }
                        }
                    }
                }
            }
    }
}
