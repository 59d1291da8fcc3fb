/*
 * Request body listing integer notification ids to mark as viewed.
 */
package ru.renlero.flex.selfemployed.data.model.request

class MarkNotificationsAsViewedRequest(
    val id: List<Int>
)
