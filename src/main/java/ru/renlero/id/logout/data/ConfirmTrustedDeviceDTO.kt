/*
 * Moshi-serialized model of a trusted-device confirmation prompt: a title, a subtitle and two
 * buttons, each holding a title and an action link.
 */
package ru.renlero.id.logout.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConfirmTrustedDeviceDTO(
    val title: String,
    val subtitle: String,
    val submitButton: Button,
    val cancelButton: Button
) {
    @JsonClass(generateAdapter = true)
    data class Button(
        val title: String,
        val action: Action
    ) {
        @JsonClass(generateAdapter = true)
        data class Action(val link: String)
    }
}
