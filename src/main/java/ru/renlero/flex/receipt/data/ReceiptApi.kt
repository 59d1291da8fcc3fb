/*
 * Retrofit service that fetches an order's receipt QR response as an RxJava Observable.
 */
package ru.renlero.flex.receipt.data

import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Path
import ru.renlero.flex.common.data.model.raw.GetQrForOrderResponseRaw

interface ReceiptApi {

    /**
     * The orderId fills the path, so 42 gives v2/courier/order/42/receipt-qr.
     */
    @GET("v2/courier/order/{orderId}/receipt-qr")
    fun getQrForOrder(
        @Path("orderId") orderId: Long
    ): Observable<GetQrForOrderResponseRaw>

}
