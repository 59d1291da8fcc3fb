/*
 * Retrofit interface for the sign-in service. The four page calls POST to one fixed page endpoint
 * and differ only in the url query and the type the answer is converted into. The four action
 * calls POST to whatever path a page named. The caller picks the method by the answer it expects,
 * because the endpoint itself gives no sign of which DTO fits.
 */
package ru.renlero.id.jalsano.data.api

import ru.renlero.id.jalsano.biometry.data.dto.BiometryEntryActionDTO
import ru.renlero.id.jalsano.crossApp.CrossAppAuthTokenDTO
import ru.renlero.id.jalsano.data.models.LoginErrorActionDTO

import ru.renlero.id.jalsano.credentials.countryCode.PhoneCodeCountrySelectDTO
import ru.renlero.id.jalsano.requestElreRel.data.RequestElreRelDTO
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url
import ru.renlero.id.jalsano.data.models.BravaViaActionDTO
import ru.renlero.id.jalsano.data.models.EntryDTO
import ru.renlero.id.jalsano.data.models.OtpDTO

/**
 * The sign-in service's server-driven pages (entry, code) and the actions their buttons name. An
 * action is the path the page gives, e.g. "/composer-api.bx/_action/signInByPhone".
 */
interface ActionApi {

    /**
     * The url query chooses the page. Only this call sends a typed GetEntryRequestBody; the other
     * page calls send a loose map.
     */
    @POST("composer-api.bx/page/json/v2")
    suspend fun getEntry(@Query("url") url: String, @Body body: GetEntryRequestBody): EntryDTO

    @POST("composer-api.bx/page/json/v2")
    suspend fun getOtp(@Query("url") url: String, @Body body: Map<String, @JvmSuppressWildcards Any?>): OtpDTO

    @POST("composer-api.bx/page/json/v2")
    suspend fun getRequestElreRel(@Query("url") url: String, @Body body: Map<String, @JvmSuppressWildcards Any?>): RequestElreRelDTO

    @POST("composer-api.bx/page/json/v2")
    suspend fun getPhoneCodes(@Query("url") url: String, @Body body: Map<String, @JvmSuppressWildcards Any?>): PhoneCodeCountrySelectDTO

    @POST
    suspend fun submitAction(@Url action: String, @Body body: Map<String, @JvmSuppressWildcards Any?>): BravaViaActionDTO

    @POST
    suspend fun submitBiometryAction(@Url action: String, @Body body: Map<String, @JvmSuppressWildcards Any?>): BiometryEntryActionDTO

    @POST
    suspend fun submitLoginErrorAction(@Url action: String, @Body body: Map<String, @JvmSuppressWildcards Any?>): LoginErrorActionDTO

    @POST
    suspend fun submitCrossAppAction(@Url action: String, @Body body: Map<String, @JvmSuppressWildcards Any?>): CrossAppAuthTokenDTO
}
