package ru.renlero.flex.commonfeature.data

import io.reactivex.Single
import retrofit2.http.GET
import ru.renlero.flex.commonfeature.data.model.UnreadCountInfoResponse

/** The courier API's unread counters (workday, route list, calendar, acts, learning, fresh shifts). */
interface UnreadCountApi {
    @GET("v1/courier/unread-count")
    fun getUnreadCount(): Single<UnreadCountInfoResponse>
}
