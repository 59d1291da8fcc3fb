package ru.renlero.flex.receipt.data

import id.o_2
import retrofit2.http.GET
import retrofit2.http.Path
import ru.renlero.flex.common.data.model.raw.GetQrForOrderResponseRaw

interface ReceiptApi {

    @GET("v2/courier/order/{orderId}/receipt-qr")
    fun getQrForOrder(
        @Path("orderId") orderId: Long
    ): o_2<GetQrForOrderResponseRaw>

}
