/*
 * Holds a scanned item's fields, all nullable, including its raw pictures.
 */
package ru.renlero.flex.tasks.data.model.raw

data class ScanItRaw(
    val rezonId: Long?,
    val barcode: String?,
    val isAdult: Boolean?,
    val name: String?,
    val pictures: List<PictureRaw>?
)
