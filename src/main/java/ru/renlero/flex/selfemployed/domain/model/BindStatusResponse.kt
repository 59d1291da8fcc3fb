/*
 * Pairs a bind status with a phone number that may be absent.
 */
package ru.renlero.flex.selfemployed.domain.model

class BindStatusResponse(
    val bindStatus: BindStatus,
    val phone: String?
)
