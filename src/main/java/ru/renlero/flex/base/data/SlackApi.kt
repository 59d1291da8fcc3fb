/*
 * Retrofit interface that posts a Slack message request body and completes without a response
 * value.
 */
package ru.renlero.flex.base.data

import io.reactivex.Completable
import retrofit2.http.Body
import retrofit2.http.POST
import ru.renlero.flex.base.data.model.slack.SendSlackMessageRequest

interface SlackApi {

    @POST("v1/slack/message")
    fun sendMessage(@Body sendSlackMessageRequest: SendSlackMessageRequest): Completable
}
