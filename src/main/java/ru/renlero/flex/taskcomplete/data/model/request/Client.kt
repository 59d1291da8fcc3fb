/*
 * Holds a customer's contact details, where email and phone may each be null.
 */
package ru.renlero.flex.taskcomplete.data.model.request

data class Client(
    val email: String? = null,
    val phone: String? = null
)
