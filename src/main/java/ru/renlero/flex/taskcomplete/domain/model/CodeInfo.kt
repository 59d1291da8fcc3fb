/*
 * Pairs a masked phone number with a timeout counted in seconds.
 */
package ru.renlero.flex.taskcomplete.domain.model

data class CodeInfo(
    val maskedPhoneNumber: String,
    val timeoutInSeconds: Long
)
