/*
 * Body of the door-delivery image upload: a task id and an image string.
 */
package ru.renlero.flex.flexgiveout.data.model.request

data class DeliveryToDoorImageSendRequest(
        val taskId: Long,
        val image: String
)
