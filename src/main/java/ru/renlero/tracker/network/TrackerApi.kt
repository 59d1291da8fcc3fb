/*
 * Declares the tracker's Retrofit endpoints as POST calls whose relative paths resolve against the
 * client's base URL. Each method returns an unexecuted Call that the caller must run.
 */
package ru.renlero.tracker.network

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import ru.renlero.tracker.model.AuthorizeRequest
import ru.renlero.tracker.model.AuthorizeResponse
import ru.renlero.tracker.model.SendEventsRequest
import ru.renlero.tracker.model.SendPerfEventsTraceEntity

interface TrackerApi {
   /**
    * A null token makes Retrofit omit the Authorization header.
    */
   @POST("tracker.bx/multi")
   @Headers("accept: application/json", "Content-Type: application/json")
   fun sendMultiEvent(@Header("Authorization") token: String?, @Body body: SendEventsRequest): Call<ResponseBody>

   /**
    * Both perf methods send the same body type and differ only in path.
    */
   @POST("api/frontend-perf.bx/v2/events")
   fun sendPerfMetricsV2(@Body body: SendPerfEventsTraceEntity): Call<ResponseBody>

   @POST("api/perf-metrics-collector.bx/v3/bx/apps/send")
   fun sendPerfMetricsV3(@Body body: SendPerfEventsTraceEntity): Call<ResponseBody>

   @POST("tracker.bx/v1/authorize")
   @Headers("accept: application/json", "Content-Type: application/json")
   fun authorize(@Body body: AuthorizeRequest): Call<AuthorizeResponse>
}
