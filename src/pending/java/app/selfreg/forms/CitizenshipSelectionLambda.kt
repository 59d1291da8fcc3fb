/*
 * Consumes the pair from PassportCitizenshipCombiner and writes into ThirdStepViewModel's fields
 * directly: it looks up ids by title, then updates the form state, then sets the content view
 * state.
 */
package app.selfreg.forms

import app.forms.PersonalDataItem
import kotlinx.coroutines.flow.update
import ru.renlero.flex.selfreg.feature.forms.presentation.thirdstep.data.CitizenshipResponse
import ru.renlero.flex.selfreg.feature.forms.presentation.thirdstep.data.PassportTypesResponse

/**
 * Resolves the selected citizenship ids from the loaded lists and publishes the form content.
 */
class CitizenshipSelectionLambda(
    private val viewModel: ThirdStepViewModel,
    private val citizenships: List<PersonalDataItem>,
) : suspend (Pair<PassportTypesResponse, CitizenshipResponse>) -> Unit {
    override suspend fun invoke(data: Pair<PassportTypesResponse, CitizenshipResponse>) {
        // Matches on the exact title; with no match the id falls back to 0, so a citizenship
        // missing from the list gives citizenshipId = 0.
        viewModel.citizenshipId =
            data.second.citizenships
                .firstOrNull { it.title == viewModel.citizenship }?.id ?: 0
        // Looks up the country of issue, not the citizenship, but searches the same citizenship
        // list.
        viewModel.citizenshipCode =
            data.second.citizenships
                .firstOrNull { it.title == viewModel.countryOfIssue }?.id ?: 0
        viewModel.formState = viewModel.formState.copy(
            inputs = citizenships,
            countries = data.second.citizenships
        )
        // Copies from the result of the step above, so the countries set there are kept alongside
        // the passport types.
        viewModel.formState = viewModel.formState.copy(
            inputs = citizenships,
            passportTypes = data.first.passportTypes
        )
        // Publishes last, so the Content state carries the fully updated formState.
        viewModel.mutableState.update { ViewState.Content(uiModel = viewModel.formState) }
    }
}
