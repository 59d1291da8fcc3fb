/*
 * Pairs a photo uri with whether it was sent; EMPTY is a shared unsent default.
 */
package ru.renlero.flex.common.data.dbmodel.flex

data class PhotoInfoDb(
        val uri: String,
        val isSent: Boolean
) {

    companion object {
        val EMPTY = PhotoInfoDb("", false)
    }
}
