/*
 * Value holder pairing a TransportType with isChecked and isError flags.
 */
package app.delivery2

data class DeliveryMethodItem(
    val type: TransportType,
    val isChecked: Boolean,
    val isError: Boolean
)
