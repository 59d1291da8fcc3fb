/*
 * Retrofit interface that posts a batch of push status events to a URL supplied per call.
 */
package ru.renlero.push.sdk.pushstatus.data.network

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

internal interface PushStatusApi {

    @POST
    fun pushStatus(@Url url: String, @Body events: PushStatusEvents): Call<ResponseBody>

    companion object {
        // A relative @Url like this resolves against the Retrofit base URL.
        const val PUSH_STATUS_API_PATH = "mobile-api.comms/v2/pushstatus"
    }
}
