/*
 * Immutable record of a posting's ids, name, scan text and pictures.
 */
package ru.renlero.flex.common.data.dbmodel

data class PostingInfoDb(
    val id: Long,
    val rezonId: Long,
    val rezonName: String,
    val scanIt: String,
    val pictures: List<PictureDb>,
)
