/*
 * Carries a task id and its image string as one request.
 */
package ru.renlero.flex.taskcomplete.data.model.request.todoordone

data class DeliveryToDoorImageSendRequest(
    val taskId: Long,
    val image: String
)
