/*
 * Holds width, height and length with a weight, as the Mm and Gr suffixes indicate, plus a
 * zero-filled EMPTY default.
 */
package ru.renlero.flex.common.data.dbmodel

data class DimensionsDb(
        val widthMm: Long,
        val heightMm: Long,
        val lengthMm: Long,
        val weightGr: Long
) {
    companion object {
        val EMPTY = DimensionsDb(0, 0, 0, 0)
    }
}
