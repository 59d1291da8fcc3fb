/*
 * Parcelable note holding one text string; EMPTY is the instance with empty text.
 */
package ru.renlero.flex.common.domain.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class Memo(
    val text: String
) : Parcelable {

    companion object {
        val EMPTY = Memo("")
    }
}
