/*
 * Backs personal data policy calls with the agreements API, mapping the fetched response to a
 * policy and clearing the matching availability flag in user settings after each confirmation
 * succeeds.
 */
package policy

import app.agreement.PersonalDataPolicyRepository
import app.policy.PersonalDataPolicy
import app.settings.UserSettingsProvider
import ru.renlero.flex.agreements.data.AgreementsApi
import ru.renlero.flex.agreements.data.model.raw.PersonalDataPolicyResponse
import io.reactivex.Completable
import io.reactivex.Single

internal class RemotePersonalDataPolicyRepository(
    val agreementsApi: AgreementsApi,
    val userPreferencesRepository: UserSettingsProvider,
    val mapperToPolicy: PersonalDataPolicyResponse.MapperToPersonalDataPolicy,
) : PersonalDataPolicyRepository {

    override fun getPersonalDataPolicy(): Single<PersonalDataPolicy> {
        return agreementsApi.getFlexPersonalDataPolicy().map(mapperToPolicy)
    }

    override fun confirmFlexPersonalDataPolicy(policyId: Long): Completable {
        // doOnComplete runs only on success, so a failed request leaves isNewPolicyAvailable set
        // and the error reaches the subscriber.
        return agreementsApi.confirmFlexPersonalDataPolicy(policyId)
            .doOnComplete {
                userPreferencesRepository.isNewPolicyAvailable.value = false
            }
    }

    override fun confirmOffer(): Completable {
        // ResetNewOfferPolicyRunnable clears isNewOfferPolicyAvailable.
        return agreementsApi.confirmOffer()
            .doOnComplete(

                ResetNewOfferPolicyRunnable(this)
            )
    }
}
