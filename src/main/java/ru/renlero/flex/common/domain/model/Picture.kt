/*
 * Original and thumbnail strings; hasPicture defaults to true exactly when original is non-empty.
 */
package ru.renlero.flex.common.domain.model

data class Picture(val original: String, val thumbnail: String, val hasPicture: Boolean = original.isNotEmpty()) {

    companion object {
        val EMPTY: Picture = Picture("", "", false)
    }
}
