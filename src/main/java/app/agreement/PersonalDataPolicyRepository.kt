package app.agreement

import app.policy.PersonalDataPolicy
import io.reactivex.Completable
import io.reactivex.Single

/**
 * The personal-data policy and the offer held by the server (`v1/policy`, `v1/offer`).
 */
interface PersonalDataPolicyRepository {

    fun getPersonalDataPolicy(): Single<PersonalDataPolicy>

    fun confirmFlexPersonalDataPolicy(policyId: Long): Completable

    fun confirmOffer(): Completable
}
