/*
 * Weight and size are kept as display strings, with EMPTY as the blank default.
 */
package ru.renlero.flex.common.domain.model

data class Dimensions(
    val weigthKgText: String,
    val sizeCmText: String
) {

    companion object {

        val EMPTY = Dimensions("", "")
    }

    override fun toString(): String {
        return "Dimensions(weigthKgText=$weigthKgText, sizeCmText=$sizeCmText)"
    }
}
