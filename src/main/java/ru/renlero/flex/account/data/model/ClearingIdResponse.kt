/*
 * Response body holding the courier's clearing id, which may be null.
 */
package ru.renlero.flex.account.data.model

data class ClearingIdResponse(
    val clearingId: String?
)
