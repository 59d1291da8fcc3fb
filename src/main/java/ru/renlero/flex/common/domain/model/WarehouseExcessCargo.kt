/*
 * Wraps one barcode string as an inline value for excess warehouse cargo.
 */
package ru.renlero.flex.common.domain.model

@JvmInline
value class WarehouseExcessCargo(
    val barcode: String,
) {

    companion object {

        fun getDefault(barcode: String = ""): WarehouseExcessCargo {
            return WarehouseExcessCargo(barcode = barcode)
        }
    }
}
