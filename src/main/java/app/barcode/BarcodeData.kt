/*
 * Pairs a barcode value string with a flag named isQrCode.
 */
package app.barcode

data class BarcodeData(
    val value: String,
    val isQrCode: Boolean)
