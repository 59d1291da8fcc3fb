package app.agreement

import app.policy.PersonalDataPolicy
import id.b_2
import id.x_2

/**
 * Forwards every call unchanged to the repository.
 */
class AgreementsDelegate(
    private val agreementsRepository: PersonalDataPolicyRepository
) : AgreementsInteractor {

    override fun loadAgreement(agreementId: Long): b_2 {
        return agreementsRepository.loadAgreement(agreementId)
    }

    override fun observeAgreements(): x_2<PersonalDataPolicy> {
        return agreementsRepository.observeAgreements()
    }

    override fun confirmOffer(): b_2 {
        return agreementsRepository.confirmOffer()
    }
}
