/*
 * Carries a push's id, delivery status and creation time, plus optional project metadata.
 */
package ru.renlero.push.sdk.pushstatus.domain

data class PushStatusData(
    val id: String,
    val status: PushStatus,
    val createTimestamp: Long,
    val metadata: Metadata?,
) {
    data class Metadata(
        val project: String
    )
}
