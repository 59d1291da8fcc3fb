/*
 * Retrofit endpoints for agreements: fetching the policy gives a Single response, and both
 * confirmations give a Completable with no body.
 */
package ru.renlero.flex.agreements.data

import io.reactivex.Completable
import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

import ru.renlero.flex.agreements.data.model.raw.PersonalDataPolicyResponse

@Suppress("AndroidUnresolvedRestResource")
interface AgreementsApi {

    @GET("v1/policy")
    fun getFlexPersonalDataPolicy(): Single<PersonalDataPolicyResponse>

    /**
     * The id fills the path segment, so 42 posts to v1/policy/42.
     */
    @POST("v1/policy/{policyId}")
    fun confirmFlexPersonalDataPolicy(
        @Path("policyId") policyId: Long
    ): Completable

    @POST("v1/offer")
    fun confirmOffer(): Completable
}
