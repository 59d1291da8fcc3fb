/*
 * Joins the loaded passport types and citizenship responses, unchanged, into one value through a
 * suspending two-argument function.
 */
package app.selfreg.forms

import ru.renlero.flex.selfreg.feature.forms.presentation.thirdstep.data.CitizenshipResponse
import ru.renlero.flex.selfreg.feature.forms.presentation.thirdstep.data.PassportTypesResponse

class PassportCitizenshipCombiner :
    suspend (PassportTypesResponse, CitizenshipResponse) -> Pair<PassportTypesResponse, CitizenshipResponse> {

    override suspend fun invoke(
        passportTypes: PassportTypesResponse,
        citizenship: CitizenshipResponse
    ): Pair<PassportTypesResponse, CitizenshipResponse> {
        // Order matters: first holds passport types and second holds citizenship, which is how
        // CitizenshipSelectionLambda reads the pair.
        return passportTypes to citizenship
    }
}
