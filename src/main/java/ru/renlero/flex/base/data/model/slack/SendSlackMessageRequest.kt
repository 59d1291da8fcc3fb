/*
 * Carries a report id, a target channel and the message text for a Slack send.
 */
package ru.renlero.flex.base.data.model.slack

data class SendSlackMessageRequest(
    val reportId: String,
    val channel: String,
    val content: String
)
