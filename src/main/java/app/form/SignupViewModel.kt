/*
 * Runs a signup form of personal-data fields as a single FormEvent handler over one immutable form
 * snapshot. Each branch copies the held form, replaces the affected item by index, stores the copy
 * back in `form`, and usually publishes it as UiState through a compare-and-set retry loop.
 * InitInputs builds the item list and restores saved values. OnCancel sends the trimmed field
 * values to validateForm, then either marks errored fields or navigates on. The patronymic
 * checkbox and the patronymic input share the patronymicEnabled flag, and OnRefresh replays the
 * last recorded event.
 */
package app.form

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.forms.CheckboxItem
import app.forms.InputItem
import app.forms.PayloadIndex
import app.forms.PersonalDataField
import app.forms.PersonalDataItem
import app.forms.RadioButtons
import app.legal.SettingsFragment
import app.logging2.Logger
import app.navigation2.NavigationCommand
import app.navigation2.NavigatorImpl
import app.navigation2.ResultCallback
import app.permissions.formatRfc3339
import app.selfreg.flow.SelfRegApi
import app.selfreg.forms.FormsFragment
import dialog.DatePickerFragment
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import ru.renlero.flex.selfreg.feature.forms.presentation.common.data.ValidateRequest

/**
 * Edits go through `form` and `mutableState`. Screen changes go to featureNavigation, and dialogs
 * go to nestedNavigation.
 */
internal class SignupViewModel(
  private val signupRepository: SelfRegApi,
  private val featureNavigation: ResultCallback,
  private val nestedNavigation: NavigatorImpl,
) : ViewModel() {

  /**
   * Starts as Loading until OnLoad or InitInputs publishes a form.
   */
  private val mutableState = MutableStateFlow<UiState>(UiState.Loading)
  val state: StateFlow<UiState> = mutableState.asStateFlow()

  /**
   * The working copy of the form. Branches replace it with copies instead of mutating its list, so
   * earlier published states keep their own lists.
   */
  private var form: UiModel = UiModel()
  /**
   * Holds the last event other than OnRefresh, so OnRefresh can run it again. Replaying OnCancel,
   * for example, starts a second validation request.
   */
  private var pendingEvent: FormEvent? = null
  /**
   * Starts true and is set only by OnCheckboxUpdate. InitInputs reads it so that a restored
   * patronymic keeps the state the checkbox gave it.
   */
  private var patronymicEnabled: Boolean = true

  init {
    MutableSharedFlow<Any>().asSharedFlow()
  }

  fun handleEvent(event: FormEvent) {
    // OnRefresh is kept out of pendingEvent. Otherwise it would record itself and replay itself
    // endlessly.
    if (event !is FormEvent.OnRefresh) {
      pendingEvent = event
    }
    when (event) {
      is FormEvent.OnLoad -> {
        // The loop retries until the swap succeeds, so the state is always replaced whatever it
        // held before. OnLoad publishes Updated rather than Ready.
        do {
          val old = mutableState.value
        } while (!mutableState.compareAndSet(old, UiState.Updated(form)))
      }

      is FormEvent.OnRefresh -> pendingEvent?.let(::handleEvent)

      is FormEvent.InitInputs -> {
        val newInputs = mutableListOf<PersonalDataItem>()

        // Walking the enum instead of event.inputs puts the new list in PersonalDataField
        // declaration order. An enum key with no matching input adds nothing.
        PersonalDataField.values().forEach { key ->
          var input = event.inputs.find { it.id == key }

          // Restore previously saved values into the matching inputs
          event.savedFormsData.get<String>(key.key)?.let { saved ->
            when (val current = input) {
              is InputItem ->
                input = current.copy(
                  value = saved,
                  isEnabled = if (current.id == PersonalDataField.PATRONYMIC) patronymicEnabled else true,
                )
              is CheckboxItem ->
                input = current.copy(value = saved)

              is RadioButtons ->
                input = current.copy(value = saved)

              else -> return@let
            }
          }
          // Items with no saved value, and item types other than the three handled above, are kept
          // as given.
          input?.let { newInputs.add(it) }
        }

        form = form.copy(inputs = newInputs)
        do {
          val old = mutableState.value
        } while (!mutableState.compareAndSet(old, UiState.Ready(form)))
      }

      is FormEvent.OnTextInputUpdate -> {
        val index = form.inputs.indexOfFirst { it.id == event.inputId }
        // A return here ends handleEvent, and no state is emitted.
        if (index == -1) return
        val editableList = form.inputs.toMutableList()
        val item = editableList[index]
        // Only the held form changes here. The edit reaches observers with the next state another
        // event publishes.
        if (item is InputItem) {
          editableList[index] = item.copy(value = event.value, isError = event.isError)
          form = form.copy(inputs = editableList)
        }
      }

      is FormEvent.OnCheckboxUpdate -> {
        // A checked box means there is no patronymic, so its input gets disabled
        patronymicEnabled = !event.value

        // The flag changes before the lookup, so it updates even when the checkbox item is
        // missing.
        val index = form.inputs.indexOfFirst { it.id == event.inputId }
        if (index == -1) return

        val editableList = form.inputs.toMutableList()
        val item = editableList[index]

        if (item is CheckboxItem) {
          // The Boolean is stored as the string "true" or "false", which OnCancel reads back with
          // toBoolean.
          editableList[index] = item.copy(value = event.value.toString(), isError = event.isError)

          val update = form.copy(inputs = editableList, payloads = null)
          form = update

          // For example, checking the box gives value "true" and patronymicEnabled false, so the
          // patronymic input is emptied, its error is cleared, and it is disabled.
          val otherItemIndex =
            editableList.indexOfFirst { it.id == PersonalDataField.PATRONYMIC }

          // Without a patronymic input the checkbox change stays in `form` but is not published.
          if (otherItemIndex == -1) return

          val otherItem = editableList[otherItemIndex]

          if (otherItem is InputItem) {
            editableList[otherItemIndex] =
              otherItem.copy(value = "", isError = false, isEnabled = patronymicEnabled)

            val update2 = form.copy(inputs = editableList, payloads = null)
            form = update2

            do {
              val old = this@SignupViewModel.mutableState.value
            } while (!this@SignupViewModel.mutableState.compareAndSet(
                old,
                UiState.Ready(form),
              ))
          }
        }
      }

      is FormEvent.OnRadioButtonsUpdate -> {

        val index = form.inputs.indexOfFirst { it.id == event.inputId }
        if (index == -1) return

        val editableList = form.inputs.toMutableList()
        val item = editableList[index] as? RadioButtons ?: return

        // Selects exactly the points whose value equals event.value. If none match, no point is
        // selected.
        val updatedLists = item.points.map { it.copy(isSelected = it.value == event.value) }

        editableList[index] = item.copy(
          value = event.value,
          isError = event.isError,
          points = updatedLists,
        )

        // PayloadIndex records the position of the single changed item alongside the full list.
        val update = form.copy(inputs = editableList, payloads = PayloadIndex(index))
        form = update

        do {
          val old = this@SignupViewModel.mutableState.value
        } while (!this@SignupViewModel.mutableState.compareAndSet(old, UiState.Ready(form)))
      }

      is FormEvent.OnClear ->
        nestedNavigation.onResult(NavigationCommand.ShowDialog(DatePickerFragment()))

      is FormEvent.OnSelectData -> {
        // Always targets the birthdate field, whatever inputId the event carries, and clears any
        // earlier error on it.
        val index = form.inputs.indexOfFirst { it.id == PersonalDataField.BIRTHDATE }
        if (index == -1) return

        val editableList = form.inputs.toMutableList()
        val item = editableList[index]

        if (item is InputItem) {
          editableList[index] =
            item.copy(value = event.date, isError = false)

          val update = form.copy(inputs = editableList, payloads = PayloadIndex(index))
          form = update

          do {
            val old = this@SignupViewModel.mutableState.value
          } while (!this@SignupViewModel.mutableState.compareAndSet(old, UiState.Ready(form)))
        }
      }
      is FormEvent.OnCancel -> {
        // Runs in viewModelScope, so the request is cancelled with the ViewModel. It reads `form`
        // as it is when the coroutine runs.
        viewModelScope.launch {
          // A missing checkbox reads as false. When the box is true, middleName is sent as null
          // whatever the patronymic input holds.
          val isWithoutPatronymic = form.inputs.find {
            it.id == PersonalDataField.IS_WITHOUT_PATRONYMIC
          }?.value?.toBoolean() ?: false
          val lastName = form.inputs.find {
            it.id == PersonalDataField.LAST_NAME
          }?.value?.trim()
          val firstName = form.inputs.find {
            it.id == PersonalDataField.FIRST_NAME
          }?.value?.trim()
          // Unlike the text fields, the birthdate is not trimmed. Its raw value goes through
          // formatRfc3339.
          val birthdate = form.inputs.find {
            it.id == PersonalDataField.BIRTHDATE
          }?.value.formatRfc3339()
          val email = form.inputs.find {
            it.id == PersonalDataField.EMAIL
          }?.value?.trim()
          // Gender is sent lowercased. Names and email are trimmed.
          val gender = form.inputs.find {
            it.id == PersonalDataField.GENDER
          }?.value?.lowercase()
          val patronymic = if (!isWithoutPatronymic) form.inputs.find {
            it.id == PersonalDataField.PATRONYMIC
          }?.value?.trim() else null
          signupRepository.validateForm(
            ValidateRequest(
              profile = ValidateRequest.Profile(
                birthDate = birthdate,
                email = email,
                firstName = firstName,
                gender = gender,
                lastName = lastName,
                middleName = patronymic,
              ),
            ),
          ).catch {
            // On failure the message becomes the Failed text. A null message turns into the string
            // "null" through toString.
            Logger.logRouter.logException(it)
            do {
              val old = mutableState.value
            } while (!mutableState.compareAndSet(old, UiState.Failed(it.message.toString())))
          }.collect {
            // A null response, or one with no field errors, falls through to the navigation
            // branch.
            val validationError = it?.profileErrors

            val lastNameError = validationError?.lastNameError
            val firstNameError = validationError?.firstNameError
            val patronymicError = validationError?.middleNameError
            val birthdateError = validationError?.birthDateError
            val emailError = validationError?.emailError
            val genderError = validationError?.genderError

            if (lastNameError != null
              || firstNameError != null
              || patronymicError != null
              || birthdateError != null
              || emailError != null
              || genderError != null
            ) {
              // Each error is applied to `form` in turn without publishing. A single Ready state
              // tagged "payload_error" follows once all of them are set.
              if (lastNameError != null)
                updateFieldValue(PersonalDataField.LAST_NAME, lastNameError)

              if (firstNameError != null)
                updateFieldValue(PersonalDataField.FIRST_NAME, firstNameError)

              if (patronymicError != null)
                updateFieldValue(PersonalDataField.PATRONYMIC, patronymicError)

              if (birthdateError != null)
                updateFieldValue(PersonalDataField.BIRTHDATE, birthdateError)

              if (emailError != null)
                updateFieldValue(PersonalDataField.EMAIL, emailError)

              if (genderError != null)
                updateFieldValue(PersonalDataField.GENDER, genderError)

              do {
                val old = mutableState.value
              } while (!mutableState.compareAndSet(
                  old,
                  UiState.Ready(form.copy(payloads = "payload_error")),
                ))
            } else featureNavigation.onResult(NavigationCommand.Replace(FormsFragment()))
          }
        }
      }

      is FormEvent.OnConfirm -> featureNavigation.onResult(NavigationCommand.Back)

      is FormEvent.OnReset ->
        featureNavigation.onResult(NavigationCommand.Replace(SettingsFragment()))
    }
  }

  /**
   * Marks one field as errored with the server's text. An InputItem gets customErrorText, and
   * RadioButtons get errorText. Missing fields and other item types are left alone, and no state
   * is published, so callers must emit it themselves.
   */
  private fun updateFieldValue(key: PersonalDataField, errorMessage: String) {
    val index = form.inputs.indexOfFirst { it.id == key }

    if (index == -1) return

    val nameInputs = form.inputs.toMutableList()
    val customNameInput = when (val nameError = nameInputs[index]) {
      is InputItem -> nameError.copy(
        isError = true,
        customErrorText = errorMessage,
      )
      is RadioButtons -> nameError.copy(
        isError = true,
        errorText = errorMessage,
      )
      else -> return
    }

    nameInputs[index] = customNameInput
    form = form.copy(inputs = nameInputs)
  }
}
