/*
 * Serves personal data policies without the network: a constant response goes through the mapper,
 * and each confirmation completes after a one-second delay, then clears its new-policy flag in
 * user settings.
 */
package policy

import app.agreement.PersonalDataPolicyRepository
import app.policy.PersonalDataPolicy
import app.settings.UserSettingsProvider
import io.reactivex.Completable
import io.reactivex.Single
import java.util.concurrent.TimeUnit
import ru.renlero.flex.agreements.data.model.raw.PersonalDataPolicyRaw
import ru.renlero.flex.agreements.data.model.raw.PersonalDataPolicyResponse


internal class LocalPersonalDataPolicyRepository(
    val userPreferencesRepository: UserSettingsProvider,
    val mapperToPolicy: PersonalDataPolicyResponse.MapperToPersonalDataPolicy,
) : PersonalDataPolicyRepository {

    /**
     * Built once per instance; every getPersonalDataPolicy call maps this same response.
     */
    val policyResponse = PersonalDataPolicyResponse(
        PersonalDataPolicyRaw(
            1121L,
            "PersonalDataPolicyRaw",
        )
    )

    override fun getPersonalDataPolicy(): Single<PersonalDataPolicy> {
        return Single.just(policyResponse).map(
            mapperToPolicy
        ).cast(PersonalDataPolicy::class.java)
    }

    override fun confirmFlexPersonalDataPolicy(policyId: Long): Completable {
        // The delay makes completion asynchronous on the computation scheduler, and the flag is
        // cleared only on completion; policyId is ignored.
        return Single.just(1).delay(1L, TimeUnit.SECONDS).ignoreElement()
            .doOnComplete(
                ResetPolicyRunnable(this)
            )
    }

    override fun confirmOffer(): Completable {
        return Single.just(1).delay(1L, TimeUnit.SECONDS).ignoreElement()
            .doOnComplete(

                { userPreferencesRepository.isNewOfferPolicyAvailable.value = false }
            )
    }
}
