/*
 * Implements the interactor by forwarding each of its three methods directly to the policy
 * repository, adding no logic; loadAgreement returns the repository's
 * confirmFlexPersonalDataPolicy Completable for the id.
 */
package app.agreement

import app.policy.PersonalDataPolicy
import io.reactivex.Completable
import io.reactivex.Single

class AgreementsDelegate(
    private val agreementsRepository: PersonalDataPolicyRepository
) : AgreementsInteractor {

    override fun loadAgreement(agreementId: Long): Completable {
        return agreementsRepository.confirmFlexPersonalDataPolicy(agreementId)
    }

    override fun observeAgreements(): Single<PersonalDataPolicy> {
        return agreementsRepository.getPersonalDataPolicy()
    }

    override fun confirmOffer(): Completable {
        return agreementsRepository.confirmOffer()
    }
}
