/*
 * Pairs original and thumbnail picture strings, with an EMPTY default instance.
 */
package ru.renlero.flex.common.data.dbmodel

data class PictureDb(
        val original: String,
        val thumbnail: String
) {
    companion object {
        val EMPTY = PictureDb("", "")
    }

}
