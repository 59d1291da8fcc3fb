/*
 * Drives a personal-data form screen, with onEvent as the single entry point for all user and
 * lifecycle actions. A private FormUiModel is the working copy of the form: field events replace
 * it with edited copies, and some branches then publish it through state as Content or
 * ContentUpdate, or publish Error on failure. InitInputs has to run first, because it builds the
 * field list from saved values, loads the citizenship and passport-type lookups, and resolves the
 * saved citizenship and issue-country titles to ids. Several events open selection or date dialogs
 * through nested navigation, and the OnSelect events write the picked value into one field. Start
 * validates only the passport, while SendAllDataToBackend builds the save request from the saved
 * values, then navigates on success or shows an error sheet.
 */
package app.selfreg.forms

import androidx.lifecycle.ViewModel
import ru.renlero.flex.R
import androidx.lifecycle.viewModelScope
import ui.selection.CitizenshipSelectionFragment
import countryselection.CountrySelectionFragment
import dialog.DatePickerFragment
import app.permissions.toRfc3339Date
import itemselection.ItemSelectionBottomSheet as DialogScreen
import app.forms.CheckboxItem
import app.forms.InputItem
import app.forms.PayloadIndex
import app.forms.PersonalDataField
import app.forms.RadioButtons
import itemselection2.ItemSelectionFragment
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.navigation2.NavigationCommand
import app.navigation2.NavigatorImpl
import app.navigation2.ResultCallback
import app.selfreg.flow.SelfRegApi
import ru.renlero.flex.selfreg.feature.forms.presentation.thirdstep.data.SaveFormsDTO
import ru.renlero.flex.selfreg.feature.forms.presentation.common.data.ValidateRequest
import app.legal.SettingsFragment

/**
 * Holds form state between events, so every handler in onEvent reads and replaces the same uiModel
 * and id fields.
 */
internal class ThirdStepViewModel(
    private val signupRepository: SelfRegApi,
    private val featureNavigation: ResultCallback,
    nestedNavigation: NavigatorImpl
) : ViewModel() {
    /**
     * Stored as ResultCallback, the same type as featureNavigation; dialog opening goes through
     * this one, while screen replacement and going back go through featureNavigation.
     */
    private val nestedNavigation: ResultCallback = nestedNavigation
    /**
     * Remembered so Reset can replay it; Reset and SendAllDataToBackend are never stored, so a
     * replay can neither recurse into Reset nor submit the form a second time.
     */
    private var lastEvent: FormAction? = null
    /**
     * Set only by InitInputs from the saved values and read only when the save request is built.
     */
    private var cityUuid: String? = null
    private var hireObjectUuid: String? = null
    /**
     * Stays null when the saved values have no ticket id; the save call then falls back to 0.
     */
    private var ticketId: Long? = null
    /**
     * Decides how the passport number is split and which previous-name field set is added;
     * InitInputs and OnSelectCitizenship are the only writers.
     */
    private var isForeignCitizen = false
    /**
     * Titles captured during InitInputs so they can be matched to ids once the citizenship list
     * has loaded.
     */
    private var savedCitizenship: String? = null
    private var savedCountryOfIssue: String? = null
    /**
     * Stays Loading until the two lookups in InitInputs have both emitted.
     */
    private val _state = MutableStateFlow<ViewState>(ViewState.Loading)
    val state: StateFlow<ViewState> = _state.asStateFlow()

    init {
        MutableSharedFlow<Unit>().asSharedFlow()
    }

    /**
     * Replaced wholesale by each edit; OnTextInputUpdate changes it without publishing, so the
     * screen sees those edits only with the next branch that updates _state.
     */
    private var uiModel = FormUiModel()
    /**
     * The provider is created on the first .value access and reused by every later call.
     */
    private val fieldsProvider = lazy(NewViewModelFactory)
    /**
     * Starts at 0 and becomes the id of the matching citizenship title, or null when no title in
     * the loaded list matches.
     */
    private var citizenshipId: Long? = 0L
    /**
     * OnSelectCitizenship sets this to null for the Russian field set and to 0 for the foreign one
     * until OnSelectCountryOfIssue resolves a title.
     */
    private var issueCountryId: Long? = 0L

    // Russian passports are split into a 4-character serial and a 6-character number,
    // foreign passports keep the whole value as the number.
    private fun splitPassportNumber(number: String?, isForeign: Boolean): Pair<String?, String?> {
        // A missing number gives null for both serial and number.
        if (number == null) {
            return null to null
        }
        return if (isForeign) {
            null to number
        } else {
            // For example, "1234567890" gives serial "1234" and number "567890"; a shorter value
            // such as "12345" gives "1234" and "12345", because take and takeLast overlap.
            number.take(4) to number.takeLast(6)
        }
    }

    /**
     * Marks one field as invalid with the given text, but only for InputItem and RadioButtons; any
     * other item type or an unknown id leaves the model untouched, and nothing is published to
     * _state here.
     */
    private fun showFieldError(
        fieldId: PersonalDataField,
        errorText: String
    ) {
        val inputIndex = uiModel.inputs.indexOfFirst { it.id == fieldId }

        if (inputIndex == -1) return

        val modifiedList = uiModel.inputs.toMutableList()
        val targetItem = modifiedList[inputIndex]

        modifiedList[inputIndex] = when (targetItem) {
            is InputItem -> targetItem.copy(isError = true, errorText = errorText)
            is RadioButtons -> targetItem.copy(isError = true, errorText = errorText)
            else -> return
        }

        uiModel = uiModel.copy(inputs = modifiedList)
    }

    /**
     * The when has no subject, so the first matching branch wins; a bare return inside a branch
     * leaves onEvent with state unchanged.
     */
    fun onEvent(event: FormAction) {
        if (event !is FormAction.Reset && event !is FormAction.SendAllDataToBackend) lastEvent = event
        when {
            event is FormAction.SaveData -> {
                // ContentUpdate is a new instance each time, so every SaveData reaches the screen; a
                // Content set right after it would replace it before the screen could read it.
                _state.update { ViewState.ContentUpdate(uiModel, isSendDataToBackend = event.isSendDataToBackend) }
            }

            event == FormAction.Reset -> {
                // Replays the last stored event; replaying InitInputs launches a new load and
                // collection of both lookups.
                lastEvent?.let { onEvent(it) }
            }

            event is FormAction.InitInputs -> {
                val savedStateHandle = event.savedFormsData
                val citizenshipName = savedStateHandle.get<String>("key_citizenship")
                // An empty or missing name gives INIT and leaves isForeignCitizen as it was; only
                // the exact literal "Россия" selects the Russian set, and any other name selects
                // the foreign set.
                val citizenshipType = when {
                    citizenshipName == "" || citizenshipName == null -> {
                        CitizenshipType.INIT
                    }

                    citizenshipName == "Россия" -> {
                        isForeignCitizen = false
                        CitizenshipType.RUSSIAN_CITIZENSHIP
                    }

                    else -> {
                        isForeignCitizen = true
                        CitizenshipType.OTHER_CITIZENSHIP
                    }
                }
                val initialFields =
                    fieldsProvider.value.getFields(citizenshipType = citizenshipType).toMutableList()

                // The flag is stored as text, so only a value equal to "true" (ignoring case)
                // appends the previous-name fields at the end of the list.
                val isChangeFullName = savedStateHandle.get<String>("key_is_change_full_name")?.toBoolean()
                if (isChangeFullName == true) {
                    initialFields.addAll(
                        if (isForeignCitizen) {
                            fieldsProvider.value.previousLatinNameFields
                        } else {
                            fieldsProvider.value.previousNameFields
                        }
                    )
                }
                // Each field looks up a saved value under its id key; fields without one keep
                // their defaults, and the citizenship and country-of-issue titles are kept aside
                // for id resolution.
                val updatedFields = initialFields.map { item ->
                    val savedValue = savedStateHandle.get<String>(item.id.key)
                    if (savedValue == null) return@map item
                    when (item) {
                        is InputItem -> {
                            if (item.id == PersonalDataField.CITIZENSHIP) {
                                savedCitizenship = savedValue
                            }
                            if (item.id == PersonalDataField.COUNTRY_OF_ISSUE) {
                                savedCountryOfIssue = savedValue
                            }
                            item.copy(value = savedValue)
                        }

                        is CheckboxItem -> item.copy(value = savedValue)
                        is RadioButtons -> item.copy(value = savedValue)
                        else -> item
                    }
                }
                cityUuid = savedStateHandle.get<String>("key_city_uuid")
                hireObjectUuid = savedStateHandle.get<String>("key_hire_object_uuid")
                ticketId = savedStateHandle.get<Long>("key_ticket_id")
                // Both lookups must emit before combine produces anything, and later emissions
                // from either one produce a new pair.
                val citizenships = signupRepository.getCitizenships()
                val passportTypes = signupRepository.getPassportTypes()
                // Every pair rebuilds uiModel from the updatedFields captured by this event, so
                // the form shown after a reload reflects the saved values rather than later edits.
                combine(citizenships, passportTypes) { citizenshipResponse, passportTypesResponse ->
                    citizenshipResponse to passportTypesResponse
                }
                    .onEach { (citizenshipResponse, passportTypesResponse) ->
                        uiModel = FormUiModel(
                            inputs = updatedFields,
                            citizenships = citizenshipResponse.citizenships,
                            passportTypes = passportTypesResponse.passportTypes
                        )
                        // Both ids are resolved against the citizenship list by exact title match;
                        // a title with no match sets the id to null.
                        savedCitizenship?.let { name ->
                            citizenshipId = uiModel.citizenships.find { it.title == name }?.id
                        }
                        savedCountryOfIssue?.let { name ->
                            issueCountryId = uiModel.citizenships.find { it.title == name }?.id
                        }
                        _state.update { ViewState.Content(uiModel) }
                    }
                    .catch {
                        // A failure in either lookup ends collection with an Error state; a
                        // throwable with no message yields the text "null".
                        _state.value = ViewState.Error(it.message.toString())
                    }
                    .launchIn(viewModelScope)
            }

            // A new citizenship rebuilds the whole field list from the provider, which drops other
            // entered values and any previous-name fields; only the citizenship field keeps the
            // new value.
            event is FormAction.OnSelectCitizenship -> {
                val newCitizenship = event.citizenship
                val newFields = if (newCitizenship == "Россия") {
                    isForeignCitizen = false
                    issueCountryId = null
                    fieldsProvider.value.getFields(citizenshipType = CitizenshipType.RUSSIAN_CITIZENSHIP)
                } else {
                    isForeignCitizen = true
                    issueCountryId = 0L
                    fieldsProvider.value.getFields(citizenshipType = CitizenshipType.OTHER_CITIZENSHIP)
                }

                // Update uiModel with new fields
                val inputIndex =
                    newFields.toMutableList().indexOfFirst { it.id == PersonalDataField.CITIZENSHIP }
                // Leaves onEvent without any change when the new field set has no citizenship
                // field or it is not an InputItem.
                if (inputIndex == -1) return

                val item =
                    newFields.toMutableList()[inputIndex] as? InputItem ?: return

                // Payloads are cleared because every row may have changed, whereas the
                // single-field branches pass the changed row's index in PayloadIndex.
                uiModel = uiModel.copy(
                    inputs = newFields.toMutableList().apply {
                        this[inputIndex] = item.copy(
                            value = newCitizenship,
                            isError = false
                        )
                    },
                    payloads = null
                )

                // Resolved after the model update; an unknown title leaves citizenshipId null, and
                // that null is sent in the save request.
                citizenshipId =
                    uiModel.citizenships.find { it.title == newCitizenship }?.id

                _state.update { ViewState.Content(uiModel) }
            }

            // Stores the picked country in the issue-country field and resolves its id from the
            // citizenship list, because both lists share titles.
            event is FormAction.OnSelectCountryOfIssue -> {
                val countryName = event.country
                // Update country selection
                val inputIndex =
                    uiModel.inputs.indexOfFirst { it.id == PersonalDataField.COUNTRY_OF_ISSUE }
                if (inputIndex == -1) return

                val item =
                    uiModel.inputs.toMutableList()[inputIndex] as? InputItem ?: return
                // Copies every row and then overwrites one position, so the row order and count
                // stay the same as before.
                val updatedInputs = buildList {
                    addAll(uiModel.inputs.toMutableList())
                    this[inputIndex] = item.copy(
                        value = countryName,
                        isError = false
                    )
                }
                // Passes the edited row's index; for example, a field at position 5 is published
                // with PayloadIndex(5).
                uiModel = uiModel.copy(inputs = updatedInputs, payloads = PayloadIndex(inputIndex))

                issueCountryId =
                    uiModel.citizenships.find { it.title == countryName }?.id

                _state.update { ViewState.Content(uiModel) }
            }

            // Keeps the typed value and the caller's error flag but publishes nothing, so the
            // value reaches the screen with the next SaveData or other publishing event.
            event is FormAction.OnTextInputUpdate -> {
                val inputIndex = uiModel.inputs.indexOfFirst { it.id == event.inputId }
                if (inputIndex == -1) return

                val item =
                    uiModel.inputs.toMutableList()[inputIndex] as? InputItem ?: return
                val updatedInputs = buildList {
                    addAll(uiModel.inputs.toMutableList())
                    this[inputIndex] = item.copy(
                        value = event.value,
                        isError = event.isError
                    )
                }
                uiModel = uiModel.copy(inputs = updatedInputs)
            }

            // The checkbox value is stored as the text "true" or "false", matching how saved
            // values are restored in InitInputs.
            event is FormAction.OnCheckboxUpdate -> {
                // Update checkbox status
                val inputIndex = uiModel.inputs.indexOfFirst { it.id == event.inputId }
                if (inputIndex == -1) return

                val item =
                    uiModel.inputs.toMutableList()[inputIndex] as? CheckboxItem ?: return
                val updatedInputs = uiModel.inputs.toMutableList().apply {
                    this[inputIndex] = item.copy(
                        value = event.value.toString(),
                        isError = event.isError,
                    )
                }

                // Change visibility of related input fields
                if (event.value) {
                    // Checking appends previousLatinNameFields or previousNameFields, chosen by
                    // isForeignCitizen, to the end of the list; unchecking removes every row whose
                    // id is flagged isPreviousName, whichever set was added.
                    updatedInputs.addAll(
                        if (isForeignCitizen) {
                            fieldsProvider.value.previousLatinNameFields
                        } else {
                            fieldsProvider.value.previousNameFields
                        }
                    )
                } else {
                    // If unchecked, remove associated input fields
                    updatedInputs.removeIf { it.id.isPreviousName }
                }

                // Update inputs with new checkbox status
                uiModel = uiModel.copy(inputs = updatedInputs, payloads = null)

                _state.update { ViewState.Content(uiModel) }
            }

            // Opens the citizenship selection dialog through nested navigation.
            event is FormAction.Refresh -> {
                nestedNavigation.navigate(
                    NavigationCommand.ShowDialog(
                        DialogScreen(CitizenshipSelectionFragment::class, true)
                    )
                )
            }

            // Opens the country selection dialog through nested navigation.
            event is FormAction.Retry -> {
                nestedNavigation.navigate(
                    NavigationCommand.ShowDialog(
                        DialogScreen(CountrySelectionFragment::class, true)
                    )
                )
            }

            // Opens the date picker through nested navigation.
            event is FormAction.Close -> {
                nestedNavigation.navigate(
                    NavigationCommand.ShowDialog(
                        DatePickerFragment()
                    )
                )
            }

            // Stores the date text exactly as given; it is converted with toRfc3339Date only when
            // the save request is built.
            event is FormAction.OnSelectData -> {
                val newDateString = event.date
                val inputIndex = uiModel.inputs.indexOfFirst { it.id == PersonalDataField.DATE_OF_ISSUE }
                if (inputIndex == -1) return

                val item =
                    uiModel.inputs.toMutableList()[inputIndex] as? InputItem ?: return
                val updatedInputs = buildList {
                    addAll(uiModel.inputs.toMutableList())
                    this[inputIndex] = item.copy(
                        value = newDateString,
                        isError = false
                    )
                }
                uiModel = uiModel.copy(inputs = updatedInputs, payloads = PayloadIndex(inputIndex))

                _state.update { ViewState.Content(uiModel) }
            }

            // Validates only the passport: the number comes from the current uiModel, is split by
            // citizenship, and is sent with the current issueCountryId.
            event == FormAction.Start -> {
                val passportNumber =
                    uiModel.inputs.find { it.id == PersonalDataField.PASSPORT_NUMBER }?.value
                val splitData = splitPassportNumber(passportNumber, isForeignCitizen)
                viewModelScope.launch {
                    signupRepository.validateForm(ValidateRequest(passport = ValidateRequest.Passport(
                        number = splitData.second,
                        serial = splitData.first,
                        issueCountryID = issueCountryId
                    )))
                        .catch {
                            // Only failures change state; successful validation results are
                            // collected and dropped.
                            _state.value = ViewState.Error(it.message.toString())
                        }
                        .collect()
                }
            }

            // Every form value here is read from the saved values, not from uiModel, so the screen
            // must have stored its fields there before sending this event.
            event is FormAction.SendAllDataToBackend -> {
                val savedStateHandle = event.savedFormsData
                val operationList = event.supportFragmentManager
                val requireActivity = event.activity
                val passportNumber = savedStateHandle.get<String>("key_passport_number")
                // Uses isForeignCitizen as it stands now, so the split follows the last
                // citizenship chosen or restored.
                val splitData = splitPassportNumber(passportNumber, isForeignCitizen)

                // The issue-country id is sent only for a foreign citizen; for the Russian set it
                // is always null, whatever issueCountryId holds.
                val sendDataDto = SaveFormsDTO(
                    birthDate = toRfc3339Date(savedStateHandle.get<String>("key_birthdate")),
                    citizenshipID = citizenshipId,
                    delivery = SaveFormsDTO.Delivery(
                        type = savedStateHandle.get<String>(
                            "key_courier_type"
                        )
                    ),
                    desiredPlaceOfWork = SaveFormsDTO.DesiredPlaceOfWork(
                        cityUuid,
                        hireObjectUuid
                    ),
                    email = savedStateHandle.get<String>("key_email"),
                    firstName = savedStateHandle.get<String>("key_first_name"),
                    firstNameEn = savedStateHandle.get<String>("key_first_name_latin"),
                    gender = savedStateHandle.get<String>("key_gender"),
                    lastName = savedStateHandle.get<String>("key_last_name"),
                    lastNameEn = savedStateHandle.get<String>("key_last_name_latin"),
                    middleName = savedStateHandle.get<String>("key_patronymic"),
                    passport = SaveFormsDTO.Passport(
                        issueCountryID = if (isForeignCitizen) issueCountryId else null,
                        issueDate = toRfc3339Date(
                            savedStateHandle.get<String>(
                                "key_date_of_issue"
                            )
                        ),
                        issuedBy = savedStateHandle.get<String>(
                            "key_issue_by"
                        ),
                        number = splitData.second,
                        serial = splitData.first,
                        type = savedStateHandle.get<String>("key_passport_type")
                    ),
                    previousFirstName = savedStateHandle.get<String>(
                        "key_first_name_past"
                    ),
                    previousLastName = savedStateHandle.get<String>(
                        "key_last_name_past"
                    ),
                    previousFirstEnName = savedStateHandle.get<String>(
                        "key_first_name_en_past"
                    ),
                    previousLastEnName = savedStateHandle.get<String>(
                        "key_last_name_en_past"
                    )
                )

                viewModelScope.launch {
                    // Falls back to ticket 0 when no ticket id was saved.
                    signupRepository.saveForms(ticketId ?: 0L, sendDataDto)
                        .catch {
                            // On failure, an error sheet is shown with texts from the activity's
                            // resources, and showNow commits it at once under the tag
                            // "ERROR_DIALOG"; its button dispatches Cancel, which goes back.
                            OverviewErrorBottomSheet(
                                actionButton = OverviewButtonAction(
                                    text = requireActivity.getString(R.string.wrong_button),
                                    action = FormAction.Cancel
                                ),
                                isDefaultError = true,
                                description = requireActivity.getString(R.string.wrong_error),
                                title = requireActivity.getString(R.string.wrong_title)
                            ).showNow(operationList, "ERROR_DIALOG")
                        }
                        .collect {
                            // Each successful emission replaces the current screen with
                            // SettingsFragment.
                            featureNavigation.navigate(NavigationCommand.Replace(SettingsFragment()))
                        }
                }
            }

            event is FormAction.Cancel -> {
                // Goes back through the feature-level navigation, not the nested one.
                featureNavigation.navigate(NavigationCommand.Back)
            }

            event is FormAction.OnNextClick -> {
                // Replaces the screen with SettingsFragment without any save or validation call.
                featureNavigation.navigate(NavigationCommand.Replace(SettingsFragment()))
            }

            event is FormAction.Back -> {
                // Opens the item selection dialog through nested navigation.
                nestedNavigation.navigate(
                    NavigationCommand.ShowDialog(
                        DialogScreen(ItemSelectionFragment::class, true)
                    )
                )
            }

            // Writes the picked passport type into its field and publishes only that row's index;
            // no id lookup is made for the type.
            event is FormAction.OnSelectPassportType -> {
                val newPassportType = event.passportType
                // Update passport type selection
                val inputIndex =
                    uiModel.inputs.indexOfFirst { it.id == PersonalDataField.PASSPORT_TYPE }
                if (inputIndex == -1) return

                val item =
                    uiModel.inputs.toMutableList()[inputIndex] as? InputItem ?: return
                val updatedInputs = buildList {
                    addAll(uiModel.inputs.toMutableList())
                    this[inputIndex] = item.copy(
                        value = newPassportType,
                        isError = false
                    )
                }
                uiModel = uiModel.copy(inputs = updatedInputs, payloads = PayloadIndex(inputIndex))

                _state.update { ViewState.Content(uiModel) }
            }
        }
    }
}
