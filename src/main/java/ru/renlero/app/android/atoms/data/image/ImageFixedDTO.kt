package ru.renlero.app.android.atoms.data.image

/** The fixed-size image atom. */
data class ImageFixedDTO(val source: String)
