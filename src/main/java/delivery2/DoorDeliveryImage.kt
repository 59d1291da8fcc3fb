/*
 * Immutable record pairing a photo URI with a sent flag.
 */
package delivery2

data class DoorDeliveryImage(val photoUri: String, val isSent: Boolean)
