/*
 * Holds one nullable image URL, with no mapper defined alongside it.
 */
package ru.renlero.flex.taskcomplete.data.model

data class RejectPhotoResponseRaw(

        val imageUrl: String?

)
