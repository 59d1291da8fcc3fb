/*
 * Immutable record of courier name, client address and file creation time.
 */
package delivery2

import java.util.Date

data class DoorDeliveryImageInfo(
    val courierName: String,
    val clientAddress: String,
    val fileCreationTime: Date
)
