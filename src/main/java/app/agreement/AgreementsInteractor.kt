package app.agreement

import app.policy.PersonalDataPolicy
import io.reactivex.Completable
import io.reactivex.Single

/**
 * Shows and accepts the personal-data policy and the offer.
 */
interface AgreementsInteractor {

    fun loadAgreement(agreementId: Long): Completable

    fun observeAgreements(): Single<PersonalDataPolicy>

    fun confirmOffer(): Completable

    /** The policy screen's names for the two calls above. */
    fun get(): Single<PersonalDataPolicy> = observeAgreements()

    fun confirm(agreementId: Long): Completable = loadAgreement(agreementId)
}
