/*
 * Push statuses, each with its persisted integer code; codes must stay unique.
 */
package ru.renlero.push.sdk.pushstatus.data.repository.database.entity

internal enum class PushStatusEntity(val status: Int) {
    DELIVERY(PushStatusConstants.STATUS_DELIVERY),
    OPEN(PushStatusConstants.STATUS_OPEN)
}
