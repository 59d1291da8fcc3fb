/*
 * Lists the four states a tax receipt can be in, held in TaxCheck.status.
 */
package ru.renlero.flex.selfemployed.domain.model

enum class TaxCheckStatus {
    CONFIRMED,
    CANCELED,
    FAILED,
    AWAITING_CONFIRMATION
}
