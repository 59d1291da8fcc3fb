/*
 * Declares the Retrofit endpoints for binding and unbinding a courier's self-employed status,
 * reading tax notifications and payments, and cancelling receipts. Paths are relative to the
 * Retrofit instance's base URL. Completable calls only report success or failure, while Single
 * calls return raw response objects that mappers, such as the one nested in BindStatusResponseRaw,
 * check and convert into domain models.
 */
package ru.renlero.flex.selfemployed.data

import io.reactivex.Completable
import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

import ru.renlero.flex.selfemployed.data.model.raw.BindStatusResponseRaw
import ru.renlero.flex.selfemployed.data.model.raw.NotificationsCounterResponseRaw
import ru.renlero.flex.selfemployed.data.model.raw.TaxCheckResponseRaw
import ru.renlero.flex.selfemployed.data.model.raw.SydaTixResponseRaw
import ru.renlero.flex.selfemployed.data.model.request.BindByPhoneRequest
import ru.renlero.flex.selfemployed.data.model.request.CancelCheckRequest
import ru.renlero.flex.selfemployed.data.model.request.MarkNotificationsAsViewedRequest

interface SelfEmployedApi {

    @POST("v1/courier/self-employed/bind-by-phone")
    fun bindByPhone(@Body bindByPhoneRequest: BindByPhoneRequest): Completable

    /**
     * Sends no body; unlike bindByPhone, the client passes no identifier.
     */
    @POST("v1/courier/self-employed/bind-by-inn")
    fun bindByInn(): Completable

    @GET("v1/courier/self-employed/bind-status")
    fun bindStatus(): Single<BindStatusResponseRaw>

    @POST("v1/courier/self-employed/unbind")
    fun unbind(): Completable

    /**
     * skip and limit become query parameters, so skip=20 and limit=10 requests ?skip=20&limit=10;
     * getTaxCheckList pages the same way.
     */
    @GET("v1/courier/self-employed/notification")
    fun getTaxNotifications(
        @Query("skip") skip: Int,
        @Query("limit") limit: Int
    ): Single<SydaTixResponseRaw>

    @POST("v1/courier/self-employed/notification/ack")
    fun markNotificationsAsViewed(
        @Body request: MarkNotificationsAsViewedRequest
    ): Completable

    @GET("v1/courier/self-employed/payments")
    fun getTaxCheckList(
        @Query("skip") skip: Int,
        @Query("limit") limit: Int
    ): Single<TaxCheckResponseRaw>

    @POST("v1/courier/self-employed/receipt/cancel")
    fun cancellationCheck(
        @Body request: CancelCheckRequest
    ): Completable

    @GET("v1/courier/self-employed/notification/count")
    fun requestNotificationsCounter(): Single<NotificationsCounterResponseRaw>
}
