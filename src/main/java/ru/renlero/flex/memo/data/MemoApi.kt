/*
 * Declares a Retrofit endpoint that posts a memo request body to the seller memo path and
 * completes without a response value.
 */
package ru.renlero.flex.memo.data

import io.reactivex.Completable
import retrofit2.http.Body
import retrofit2.http.POST
import ru.renlero.flex.base.data.error.ParseHttpExceptionTo
import ru.renlero.flex.memo.data.model.exception.SaveMemoException
import ru.renlero.flex.memo.data.model.request.SendMemoRequest

interface MemoApi {

    /**
     * The annotation names SaveMemoException as the error type for this call.
     */
    @POST("v1/seller-memo")
    @ParseHttpExceptionTo(SaveMemoException::class)
    fun sendFlexMemo(@Body sendMemoRequest: SendMemoRequest): Completable

}
