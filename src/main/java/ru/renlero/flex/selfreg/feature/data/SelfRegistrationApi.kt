/*
 * Declares the self-registration backend as a Retrofit interface of suspend functions. The calls
 * cover creating and finding a ticket, fetching reference lists for the form, validating the
 * profile, saving it under a ticket id, and reading per-ticket status. Paths have no leading
 * slash, so Retrofit resolves them against the base URL's path.
 */
package ru.renlero.flex.selfreg.feature.data

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import ru.renlero.flex.selfreg.feature.activation.data.ActivationResponse
import ru.renlero.flex.selfreg.feature.forms.presentation.common.data.ValidateRequest
import ru.renlero.flex.selfreg.feature.forms.presentation.common.data.ValidateResponse
import ru.renlero.flex.selfreg.feature.forms.presentation.firststep.data.cities.CitiesResponse
import ru.renlero.flex.selfreg.feature.forms.presentation.firststep.data.deliverytypes.DeliveryTypesResponse
import ru.renlero.flex.selfreg.feature.forms.presentation.firststep.data.hireobjects.HireObjectsRequest
import ru.renlero.flex.selfreg.feature.forms.presentation.firststep.data.hireobjects.HireObjectsResponse
import ru.renlero.flex.selfreg.feature.forms.presentation.thirdstep.data.CitizenshipResponse
import ru.renlero.flex.selfreg.feature.forms.presentation.thirdstep.data.PassportTypesResponse
import ru.renlero.flex.selfreg.feature.forms.presentation.thirdstep.data.SaveFormsDTO
import ru.renlero.flex.selfreg.feature.start.data.CreateTicketRaw
import ru.renlero.flex.selfreg.feature.start.data.CreateTicketRequest
import ru.renlero.flex.selfreg.feature.start.data.FindTicketRaw
import ru.renlero.flex.selfreg.feature.waiting.data.CheckInParkResponse
import ru.renlero.flex.selfreg.feature.waiting.data.SecurityCheckResponse

interface SelfRegistrationApi {

    /**
     * This is the only method that returns the bare body instead of a Response, so a non-2xx
     * status is thrown as an HttpException rather than returned for the caller to inspect.
     */
    @PUT("sr/v1/ticket")
    suspend fun createTicket(
        @Body request: CreateTicketRequest
    ): CreateTicketRaw

    /**
     * Takes no arguments. The caller must check isSuccessful and allow for a null body.
     */
    @POST("sr/v2/find-ticket")
    suspend fun findTicket(): Response<FindTicketRaw>

    /**
     * All three query values are non-null, so each is always appended to the URL.
     */
    @GET("sr/v1/cities")
    suspend fun getCities(
        @Query("hireObjectUUID") hireObjectUUID: String,
        @Query("customer") customer: String,
        @Query("countryID") countryID: Long,
    ): Response<CitiesResponse>

    @GET("sr/v1/delivery-types")
    suspend fun getDeliveryTypes(
        @Query("customer") customer: String,
        @Query("vacancy") vacancy: String
    ): Response<DeliveryTypesResponse>

    @POST("sr/v1/hire-objects")
    suspend fun getHireObjects(
        @Body request: HireObjectsRequest
    ): Response<HireObjectsResponse>

    @GET("sr/v1/citizenships")
    suspend fun getCitizenships(): Response<CitizenshipResponse>

    @GET("sr/v1/passport-types")
    suspend fun getPassportTypes(): Response<PassportTypesResponse>

    @POST("sr/v1/validate-profile")
    suspend fun validateForm(@Body request: ValidateRequest): Response<ValidateResponse>

    /**
     * The ticket id fills the {id} segment, and the reply is decoded into the same SaveFormsDTO
     * type that was sent.
     */
    @POST("sr/v1/ticket/{id}/profile")
    suspend fun saveForms(
        @Path("id") ticketId: Long,
        @Body request: SaveFormsDTO,
    ): Response<SaveFormsDTO>

    /**
     * The Kotlin parameter is named id, but the Path annotation binds it to the {ticketId}
     * placeholder, so only the annotation value has to match the URL.
     */
    @GET("sr/v1/ticket/{ticketId}/check")
    suspend fun securityCheck(@Path("ticketId") id: Long,): Response<SecurityCheckResponse>

    @GET("sr/v1/ticket/{id}/progress")
    suspend fun checkActivation(@Path("id") id: Long,): Response<ActivationResponse>

    /**
     * Response<Unit> keeps only the HTTP status and discards any body.
     */
    @POST("sr/v1/finish-training")
    suspend fun finishTraining(): Response<Unit>

    @POST("sr/v1/check-in-park")
    suspend fun checkInPark(): Response<CheckInParkResponse>
}
