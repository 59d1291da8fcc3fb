/*
 * Declares the Retrofit endpoints a courier uses to mark tasks or single orders done, confirm
 * completion by SMS code and upload task photos, all as RxJava Singles. Completion calls post a
 * request body to a path built from the task id, plus the order id for the v3 per-order calls.
 * Most completion calls carry a ParseHttpExceptionTo annotation naming an exception class.
 * bankDone, pvzReturnDone, orderUndoneV3 and the SMS and image calls carry none.
 */
package ru.renlero.flex.taskcomplete.data

import io.reactivex.Single

import app.mapping2.CompleteTime

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

import ru.renlero.flex.base.data.error.ParseHttpExceptionTo
import ru.renlero.flex.base.domain.error.ParcelableHttpException
import ru.renlero.flex.taskcomplete.data.model.RejectPhotoResponseRaw
import ru.renlero.flex.taskcomplete.data.model.SendCodeResponseRaw
import ru.renlero.flex.taskcomplete.data.model.TaskToDoorRaw
import ru.renlero.flex.taskcomplete.data.model.VerifyCodeResponseRaw
import ru.renlero.flex.taskcomplete.data.model.request.OrderDoneRequest
import ru.renlero.flex.taskcomplete.data.model.request.OrderUndoneRequest
import ru.renlero.flex.taskcomplete.data.model.request.SendCodeRequest
import ru.renlero.flex.taskcomplete.data.model.request.VerifyCodeRequest
import ru.renlero.flex.taskcomplete.data.model.request.bank.BankDoneRequest
import ru.renlero.flex.taskcomplete.data.model.request.postamatdone.JalratroDoneRequest
import ru.renlero.flex.taskcomplete.data.model.request.principaldone.PrincipalDoneRequest
import ru.renlero.flex.taskcomplete.data.model.request.pvzdone.PvzDoneRequest
import ru.renlero.flex.taskcomplete.data.model.request.returndone.ReturnDoneRequest
import ru.renlero.flex.taskcomplete.data.model.request.seller.SellerPickupDoneRequest
import ru.renlero.flex.taskcomplete.data.model.request.seller.SellerRejectPhotoRequest
import ru.renlero.flex.taskcomplete.data.model.request.todoordone.DeliveryToDoorImageSendRequest
import ru.renlero.flex.taskcomplete.domain.model.OrderDoneHttpException

/**
 * Each {taskId} segment is filled from the taskId argument, and every completion call returns
 * Single<CompleteTime>.
 */
interface TaskCompleteApi {

    /**
     * Completes a whole door-delivery task on v1. Per-order completion goes through orderDoneV3
     * with the same OrderDoneRequest body.
     */
    @POST("v1/courier/task/{taskId}/door-order-done")
    @ParseHttpExceptionTo(ParcelableHttpException::class)
    fun toDoorDone(
        @Path("taskId") taskId: Long,
        @Body request: OrderDoneRequest
    ): Single<CompleteTime>

    @POST("v1/courier/bank/{taskId}/done")
    fun bankDone(
        @Path("taskId") taskId: Long,
        @Body request: BankDoneRequest
    ): Single<CompleteTime>

    @POST("v1/courier/seller-pickup/{taskId}/done")
    @ParseHttpExceptionTo(ParcelableHttpException::class)
    fun sellerPickupDone(
        @Path("taskId") taskId: Long,
        @Body sellerPickupDoneRequest: SellerPickupDoneRequest
    ): Single<CompleteTime>

    /**
     * Takes the same body type as sellerPickupDone, so only the choice of method, and thus the
     * path, separates the two pickup kinds.
     */
    @POST("v1/courier/seller-pickup-pvz/{taskId}/done")
    @ParseHttpExceptionTo(ParcelableHttpException::class)
    fun sellerPickupPvzDone(
        @Path("taskId") taskId: Long,
        @Body sellerPickupDoneRequest: SellerPickupDoneRequest
    ): Single<CompleteTime>

    @POST("v2/courier/jalratro/{taskId}/done")
    @ParseHttpExceptionTo(ParcelableHttpException::class)
    fun jalratroDone(
        @Path("taskId") taskId: Long,
        @Body jalratroDoneRequest: JalratroDoneRequest
    ): Single<CompleteTime>

    @POST("v2/courier/pvz-transfer/{taskId}/done")
    @ParseHttpExceptionTo(ParcelableHttpException::class)
    fun pvzDeliveryDone(
        @Path("taskId") taskId: Long,
        @Body pvzDoneRequest: PvzDoneRequest
    ): Single<CompleteTime>

    /**
     * Shares PvzDoneRequest with pvzDeliveryDone, and only the path tells them apart. Unlike that
     * call, it has no ParseHttpExceptionTo annotation.
     */
    @POST("v2/courier/pvz-pickup/{taskId}/done")
    fun pvzReturnDone(
        @Path("taskId") taskId: Long,
        @Body pvzDoneRequest: PvzDoneRequest
    ): Single<CompleteTime>

    @POST("v2/courier/client-pickup/{taskId}/done")
    @ParseHttpExceptionTo(ParcelableHttpException::class)
    fun clientReturnDone(
        @Path("taskId") taskId: Long,
        @Body returnDoneRequest: ReturnDoneRequest
    ): Single<CompleteTime>

    @POST("v2/courier/principal-pickup/{taskId}/done")
    @ParseHttpExceptionTo(ParcelableHttpException::class)
    fun principalDone(
        @Path("taskId") taskId: Long,
        @Body request: PrincipalDoneRequest
    ): Single<CompleteTime>

    /**
     * There is no path parameter here, so everything this call sends travels in SendCodeRequest.
     */
    @POST("v1/sms/order")
    fun sendDoneConfirmationCode(
        @Body request: SendCodeRequest
    ): Single<SendCodeResponseRaw>

    /**
     * Uses the same path as sendDoneConfirmationCode and is told apart only by the PUT method.
     */
    @PUT("v1/sms/order")
    fun verifyDoneConfirmationCode(
        @Body request: VerifyCodeRequest
    ): Single<VerifyCodeResponseRaw>

    /**
     * Photo uploads answer with their own raw response types rather than CompleteTime.
     */
    @POST("v1/courier/image/task-to-door")
    fun deliveryToDoorImageSend(
        @Body deliveryToDoorImageSendRequest: DeliveryToDoorImageSendRequest
    ): Single<TaskToDoorRaw>

    @POST("v1/courier/image/seller-pickup")
    fun sellerRejectPhotoSend(
        @Body sellerRejectPhotoRequest: SellerRejectPhotoRequest
    ): Single<RejectPhotoResponseRaw>

    /**
     * It is annotated with OrderDoneHttpException, making it the only annotated call that does not
     * use ParcelableHttpException.
     */
    @POST("v3/courier/task/{taskId}/order/{orderId}/done")
    @ParseHttpExceptionTo(OrderDoneHttpException::class)
    fun orderDoneV3(
        @Path("taskId") taskId: Long,
        @Path("orderId") orderId: Long,
        @Body orderDoneRequest: OrderDoneRequest
    ): Single<CompleteTime>

    /**
     * Posts to the cancel-done path for the same task and order pair as orderDoneV3. Unlike that
     * call, it has no ParseHttpExceptionTo annotation.
     */
    @POST("v3/courier/task/{taskId}/order/{orderId}/cancel-done")
    fun orderUndoneV3(
        @Path("taskId") taskId: Long,
        @Path("orderId") orderId: Long,
        @Body orderUndoneRequest: OrderUndoneRequest
    ): Single<CompleteTime>
}
