/*
 * Raw response model holding only a QR string, declared non-null.
 */
package ru.renlero.flex.common.data.model.raw

data class GetQrForOrderResponseRaw(val qr: String)
