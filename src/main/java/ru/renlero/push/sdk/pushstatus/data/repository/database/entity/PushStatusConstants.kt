/*
 * Integer codes stored in the database for each push status.
 */
package ru.renlero.push.sdk.pushstatus.data.repository.database.entity

internal object PushStatusConstants {
    const val STATUS_DELIVERY = 0
    const val STATUS_OPEN = 1
}
