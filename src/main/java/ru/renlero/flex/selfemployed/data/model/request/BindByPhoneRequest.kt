/*
 * Request body carrying just the phone number for binding by phone.
 */
package ru.renlero.flex.selfemployed.data.model.request

data class BindByPhoneRequest(
    val phone: String
) {

    override fun toString(): String {
        return "BindByPhoneRequest(phone=$phone)"
    }
}
