/*
 * Holds the first registration step's form and turns FormState events from onEvent into new
 * UiState values. InitInputs restores saved values into the inputs, then zips the delivery-type
 * and city requests from SelfRegApi and hands the pair to ApplyCitySelection, or the error to
 * CitySelectionErrorHandler. Selection events replace one item of formState.inputs with an edited
 * copy and publish Success. formState, the state flow and the navigators are internal so helper
 * classes that receive this view model can reach them, and the last non-Initial event is kept so
 * Initial can replay it.
 */
package app.forms.firststep

import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.forms.InputItem
import app.forms.PersonalDataField
import app.forms.PersonalDataItem
import app.forms.RadioButtons
import app.navigation2.NavigationCommand
import app.navigation2.NavigatorImpl
import app.navigation2.ResultCallback
import app.config.SelfRegistrationConfig
import app.selfreg.flow.SelfRegApi
import app.cityselection.CarSelectionListBottomSheet
import app.legal.SettingsFragment
import cities.CitiesRequest
import delivery.DeliveryTypesRequest
import cityselection.CitySelectionFragment
import itemselection.ItemSelectionBottomSheet
import ui.bottomsheet.SingleFragmentBottomSheet as AnyBottomSheet
import ru.renlero.flex.R
import ru.renlero.flex.selfreg.feature.forms.presentation.firststep.data.cities.CitiesUi as CitiesResponse
import app.forms.firststep.UiModel as FormUiModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.zip
import kotlinx.coroutines.launch

internal class FirstStepViewModel(
    internal val signupRepository: SelfRegApi,
    internal val vacancyParams: SelfRegistrationConfig.VacancyParams,
    internal val featureNavigation: ResultCallback,
    private val nestedNavigation: NavigatorImpl,
) : ViewModel() {

    private val _uiState = MutableStateFlow<UiState>(UiState.Loading)
    val uiState = _uiState.asStateFlow()
    /**
     * Unlike uiState, this getter returns the MutableStateFlow itself, so helpers given this view
     * model can publish states.
     */
    internal val stateFlow get() = _uiState
    private val _lifecycleFlow = MutableSharedFlow<FormState>().asSharedFlow()
    /**
     * Handlers never edit items in place; each one builds a copied list and assigns a new copy of
     * the whole model here.
     */
    internal var formState: FormUiModel = FormUiModel()
    internal var selectedCityName: String? = null
    /**
     * Kept so that an Initial event re-runs whatever came last, such as an InitInputs or a
     * SelectCity.
     */
    private var lastEvent: FormState? = null

    fun onEvent(event: FormState) {
        // Initial is never stored, so replaying it cannot make it replay itself.
        if (event != FormState.Initial) {
            lastEvent = event
        }
        when (event) {
            is FormState.Back -> {
                // Launched in viewModelScope, so onEvent returns before ValidateForm finishes, and
                // the work is cancelled if the view model is cleared.
                viewModelScope.launch {
                    ValidateForm(this@FirstStepViewModel)()
                }
                Unit
            }

            FormState.Confirm -> {
                // Confirm uses the outer feature navigation to replace the screen, while city
                // dialogs go through nestedNavigation.
                featureNavigation.onResult(
                    NavigationCommand.Replace(
                        SettingsFragment()
                    )
                )
            }

            is FormState.InitInputs -> {
                // Loading is shown until the zipped requests reach ApplyCitySelection or the error
                // handler.
                _uiState.update { UiState.Loading }
                val inputs = event.inputs
                // Walking PersonalDataField.values() orders the result by enum order, not by
                // event.inputs order; fields with no matching input are dropped, and for duplicate
                // ids the first input wins.
                val outputInputs = PersonalDataField.values().mapNotNull { field ->
                    var result: PersonalDataItem? = inputs.firstOrNull { it.id == field }
                    // Only a non-null saved value replaces the item's value; items that are
                    // neither InputItem nor RadioButtons keep theirs.
                    val savedValue = event.savedFormsData.get<Any?>(field.key) as String?
                    if (savedValue != null) result = when (result) {
                        is InputItem -> result.copy(value = savedValue)

                        is RadioButtons -> result.copy(value = savedValue)
                        else -> result
                    }
                    result
                }
                // Stored before the requests start, so the restored values are already in
                // formState when the result or an error arrives.
                formState = formState.copy(inputs = outputInputs)
                // Delivery types and cities are loaded together and applied once both arrive
                signupRepository.getDeliveryTypes(
                    DeliveryTypesRequest(
                        vacancyParams.customer,
                        vacancyParams.vacancy
                    )
                )
                    .zip(
                        signupRepository.getCities(
                            CitiesRequest(
                                vacancyParams.hireObjectUUID,
                                vacancyParams.customer,
                                vacancyParams.countryId
                            )
                        )
                    ) { deliveryTypes, cities -> deliveryTypes to cities }
                    .onEach { (deliveryTypes, cities) ->
                        // zip pairs the first delivery-types result with the first cities result,
                        // so the form is shown only once both have arrived.
                        ApplyCitySelection(cities to deliveryTypes, this@FirstStepViewModel)()
                    }
                    .catch {
                        // A failure in either request sets the flag and publishes Failure, so the
                        // UI shows the error and its retry.
                        formState = formState.copy(isNetworkError = true)
                        CitySelectionErrorHandler(this@FirstStepViewModel)(it)
                    }
                    .launchIn(viewModelScope)
            }

            is FormState.SelectCity -> {
                // Cities are matched by display name; an unknown name or an empty list returns
                // with state unchanged.
                val city = formState.cities.firstOrNull { it.name == event.city }
                city ?: return
                // Despite the property's name, the city's uuid is stored here, while the CITY
                // input shows its name.
                selectedCityName = city.uuid
                formState = formState
                    .copy(inputs = withSelectedCity(city))
                _uiState.update {
                    UiState.Success(formState)
                }
            }

            is FormState.Initial -> {
                // If no non-Initial event has arrived yet, this does nothing.
                lastEvent?.let { onEvent(it) }
            }

            // Republishes the current form as Ready without reloading anything; isNetworkError
            // stays as the catch set it.
            FormState.Retry -> _uiState.update { UiState.Ready(formState) }

            is FormState.OnSelectCityClick -> {
                // With exactly one city, a message sheet naming it replaces the picker; with zero
                // or several, the list picker is shown, so first() is only reached when size is 1.
                val needShowSimpleChooser =
                    formState.cities.size == 1
                val fragment =
                    if (needShowSimpleChooser) {
                        val message = event.context.getString(
                            R.string.fragment_forms_only_one_city_message,
                            formState.cities.first().name
                        )
                        val fragment: AnyBottomSheet = CarSelectionListBottomSheet().apply {
                            arguments = bundleOf(
                                "arg_text_bottom_sheet_fragment_text" to message,
                            )
                        }
                        fragment
                    } else {
                        ItemSelectionBottomSheet(
                            fragmentClass = CitySelectionFragment::class,
                            hideable = false,
                        )
                    }
                // Both sheets are shown as dialogs through nestedNavigation.
                nestedNavigation.onResult(NavigationCommand.ShowDialog(fragment))
            }

            is FormState.SelectCourierType -> {
                // An unknown input id returns early, and so does an item with that id that is not
                // RadioButtons.
                val fieldToReplace =
                    formState.inputs.indexOfFirst { it.id == event.inputId }
                        .takeIf { it != -1 } ?: return
                val inputs = formState.inputs.toMutableList()
                val radioInputs = (inputs[fieldToReplace] as? RadioButtons) ?: return
                // Only points whose value equals event.value end up selected, e.g. choosing "car"
                // among points "courier" and "car" gives false, true.
                val selectedPoints = radioInputs.points.map { point ->
                    point.copy(isSelected = point.value == event.value)
                }
                inputs[fieldToReplace] =
                    radioInputs.copy(
                        value = event.value,
                        isError = event.isError,
                        points = selectedPoints,
                    )
                formState = formState.copy(inputs = inputs)
                _uiState.update {
                    UiState.Success(formState)
                }
            }
        }
    }

    /**
     * Despite its name, this stores text as the field's error message and sets isError:
     * customErrorText for inputs, errorText for radio groups. Unknown ids and other item types
     * leave the form as it is, and no UiState is published, so the UI sees the change only with
     * the next published state.
     */
    fun updateFieldText(id: PersonalDataField, text: String) {
        val formToReplace = formState.inputs.indexOfFirst { it.id == id }.takeIf { it != -1 }
            ?: return
        val inputs = formState.inputs.toMutableList()
        inputs[formToReplace] = when (val input = inputs[formToReplace]) {
            is InputItem
                -> input.copy(isError = true, customErrorText = text)

            is RadioButtons
                -> input.copy(isError = true, errorText = text)

            else -> return
        }
        formState = formState.copy(inputs = inputs)
    }

    /**
     * Returns a new list in which the CITY input shows city.name with its error cleared. The
     * current inputs come back unchanged when city is null, there is no CITY item, or that item is
     * not an InputItem. formState is left alone here; SelectCity assigns the result.
     */
    internal fun withSelectedCity(city: CitiesResponse.CityUi?): List<PersonalDataItem> {
        city ?: return formState.inputs
        val formToReplace = formState.inputs.indexOfFirst { it.id == PersonalDataField.CITY }
            .takeIf { it != -1 } ?: return formState.inputs
        val inputs = formState.inputs.toMutableList()
        val cityInput = inputs.getOrNull(formToReplace) as? InputItem ?: return formState.inputs
        inputs[formToReplace] =
            cityInput.copy(
                value = city.name,
                isError = false,
            )
        return inputs
    }
}
