package ru.renlero.flex.selfemployed.domain.model

import java.util.Date

/**
 * isNew is part of data class equality, so a notification and its viewed copy are unequal.
 */
data class SydaTix(
    val id: Int,           // айдишник нотификации
    val title: String,         // заголовок
    val message: String,       // основной текст нотификации
    val date: Date,            // дата
    val isNew: Boolean
)
