/*
 * Holds one nullable image URL string, with no mapper defined here.
 */
package ru.renlero.flex.taskcomplete.data.model

data class TaskToDoorRaw(

        val imageUrl: String?

)
