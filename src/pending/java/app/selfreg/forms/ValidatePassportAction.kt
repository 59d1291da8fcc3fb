/*
 * Builds a passport-and-profile validation request from the current form inputs, sends it through
 * the signup repository and turns the response into view-state changes on the shared
 * ThirdStepViewModel. invoke reads the model's inputs and citizenship data, then collects the
 * repository flow with ValidateResponseCollector. A response with no error fields moves the state
 * to ContentUpdate; otherwise each error is attached to its form field and the state becomes
 * Content with an error payload. A failing flow is logged and shown as ViewState.Error instead.
 */
package app.selfreg.forms

import app.forms.PersonalDataField
import app.logging2.Logger
import app.permissions.toRfc3339Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.update
import ru.renlero.flex.selfreg.feature.forms.presentation.common.data.ValidateRequest
import ru.renlero.flex.selfreg.feature.forms.presentation.common.data.ValidateResponse

/**
 * Holds the model plus two nullable strings captured at construction; each invoke call reads the
 * model's state as it is at that moment.
 */
internal class ValidatePassportAction(
    private val model: ThirdStepViewModel,
    private val patronymic: String?,
    private val citizenship: String?
) {

    /**
     * Suspends until the repository flow completes, because collect runs on the caller's
     * coroutine.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        // Each lookup below uses find, so the first input with a matching id wins, and a missing
        // field becomes null in the request.
        val inputs = model.formState.inputs
        val actualCitizenshipId = model.citizenshipId

        // Name values are trimmed, so " Ivan " is sent as "Ivan"; absent fields stay null rather
        // than empty.
        val profile = ValidateRequest.Profile(
            citizenshipID = actualCitizenshipId,
            lastNameEn = inputs.find { it.id == PersonalDataField.LAST_NAME_EN }?.value?.trim(),
            firstNameEn = inputs.find { it.id == PersonalDataField.FIRST_NAME_EN }?.value?.trim(),
            previousLastName = inputs.find { it.id == PersonalDataField.LAST_NAME_PAST }?.value?.trim(),
            previousFirstName = inputs.find { it.id == PersonalDataField.FIRST_NAME_PAST }?.value?.trim(),
            previousLastNameEn = inputs.find { it.id == PersonalDataField.LAST_NAME_EN_PAST }?.value?.trim(),
            previousFirstNameEn = inputs.find { it.id == PersonalDataField.FIRST_NAME_EN_PAST }?.value?.trim()
        )

        // The issuing country is sent only for foreign citizenship; otherwise issueCountryID stays
        // null.
        val passport = ValidateRequest.Passport(
            issueCountryID = if (model.isForeignCitizenship) model.citizenshipCode else null,
            issueDate = toRfc3339Date(inputs.find { it.id == PersonalDataField.DATE_OF_ISSUE }?.value),
            issuedBy = inputs.find { it.id == PersonalDataField.ISSUED_BY }?.value?.trim(),
            serial = patronymic?.trim(),
            number = citizenship?.trim(),
            type = inputs.find { it.id == PersonalDataField.PASSPORT_TYPE }?.value
        )

        // catch sits before collect, so it handles failures from the repository flow upstream of
        // it.
        model.signupRepository.validateForm(
            ValidateRequest(
                passport = passport,
                profile = profile
            )
        ).catch { cause ->
            Logger.logRouter.logException(cause)
            // The error text comes from toString on a nullable message, so an exception without a
            // message yields the text "null".
            model.mutableState.update { ViewState.Error(cause.message.toString()) }
        }.collect(ValidateResponseCollector(model))
    }

    /**
     * Receives each ValidateResponse the flow emits and writes the results back into the model's
     * state.
     */
    private class ValidateResponseCollector(
        private val model: ThirdStepViewModel
    ) : FlowCollector<ValidateResponse?> {
        override suspend fun emit(value: ValidateResponse?) {
            // A null response leaves every extracted error null, so it takes the success branch
            // below.
            val profileErrors = value?.profileErrors
            val passportErrors = value?.passportErrors

            val citizenshipIDError = profileErrors?.citizenshipIDError
            val countryOfIssueError = passportErrors?.issueCountryIDError
            val passportSeriesError = passportErrors?.serialError
            val passportNumberError = passportErrors?.numberError
            val dateOfIssueError = passportErrors?.issueDateError
            val firstNameEnError = profileErrors?.firstNameEnError
            val lastNameEnError = profileErrors?.lastNameEnError
            val passportTypeError = passportErrors?.typeError
            val issuedByError = passportErrors?.issuedByError
            val firstNamePastError = profileErrors?.previousFirstNameError
            val lastNamePastError = profileErrors?.previousLastNameError
            val firstNamePastEnError = profileErrors?.previousFirstNameEnError
            val lastNamePastEnError = profileErrors?.previousLastNameEnError

            // Success needs all thirteen errors to be null; an empty-string error still counts as
            // an error.
            if (citizenshipIDError == null &&
                countryOfIssueError == null &&
                passportSeriesError == null &&
                passportNumberError == null &&
                dateOfIssueError == null &&
                firstNameEnError == null &&
                lastNameEnError == null &&
                passportTypeError == null &&
                issuedByError == null &&
                firstNamePastError == null &&
                lastNamePastError == null &&
                firstNamePastEnError == null &&
                lastNamePastEnError == null
            ) {
                // The same formState object is republished, flagged with true.
                model.mutableState.update { ViewState.ContentUpdate(model.formState, true) }
            } else {
                // Serial and number errors are shown together on the passport number field
                val passportError = when {
                    // With a number error "short" and a series error "bad", the else branch yields
                    // "bad\nshort". With no series error, or an empty one, only "short" is used.
                    // With no number error, the series error (possibly null) is used alone.
                    passportNumberError == null -> passportSeriesError
                    passportSeriesError.isNullOrEmpty() -> passportNumberError
                    else -> passportSeriesError + "\n" + passportNumberError
                }

                // If the series error is "" and there is no number error, an empty string is still
                // passed to the update.
                passportError?.let {
                    model.updateFieldValue(
                        PersonalDataField.PASSPORT_NUMBER,
                        it
                    )
                }

                // Each remaining error is applied independently, so several fields can be updated
                // from one response.
                citizenshipIDError?.let {
                    model.updateFieldValue(
                        PersonalDataField.CITIZENSHIP,
                        it
                    )
                }

                countryOfIssueError?.let {
                    model.updateFieldValue(
                        PersonalDataField.COUNTRY_OF_ISSUE,
                        it
                    )
                }

                passportSeriesError?.let {
                    model.updateFieldValue(
                        PersonalDataField.PATRONYMIC,
                        it
                    )
                }

                passportNumberError?.let {
                    model.updateFieldValue(
                        PersonalDataField.BIRTHDATE,
                        it
                    )
                }

                dateOfIssueError?.let {
                    model.updateFieldValue(
                        PersonalDataField.DATE_OF_ISSUE,
                        it
                    )
                }

                firstNameEnError?.let {
                    model.updateFieldValue(
                        PersonalDataField.FIRST_NAME_EN,
                        it
                    )
                }

                lastNameEnError?.let {
                    model.updateFieldValue(
                        PersonalDataField.LAST_NAME_EN,
                        it
                    )
                }

                passportTypeError?.let {
                    model.updateFieldValue(
                        PersonalDataField.PASSPORT_TYPE,
                        it
                    )
                }

                issuedByError?.let {
                    model.updateFieldValue(
                        PersonalDataField.ISSUED_BY,
                        it
                    )
                }

                firstNamePastError?.let {
                    model.updateFieldValue(
                        PersonalDataField.FIRST_NAME_PAST,
                        it
                    )
                }

                lastNamePastError?.let {
                    model.updateFieldValue(
                        PersonalDataField.LAST_NAME_PAST,
                        it
                    )
                }

                firstNamePastEnError?.let {
                    model.updateFieldValue(
                        PersonalDataField.FIRST_NAME_EN_PAST,
                        it
                    )
                }

                lastNamePastEnError?.let {
                    model.updateFieldValue(
                        PersonalDataField.LAST_NAME_EN_PAST,
                        it
                    )
                }

                // The state is replaced after all per-field updates have run, using a copy of
                // formState whose payloads is set to "payload_error".
                model.mutableState.update {
                    ViewState.Content(
                        uiModel = model.formState.copy(
                            payloads = "payload_error"
                        )
                    )
                }
            }
        }
    }
}
