/*
 * Sign-in arguments; by default sign-in is not forced and the phone and OTP are empty.
 */
package ru.renlero.flex.auth.data.model

data class ArgumentsForForceSignIn(
    val isForceSignIn: Boolean = false,
    val phone: String = "",
    val otp: String = ""
)
