/*
 * Groups a posting's rezonId, rezonName, scanIt string and its pictures.
 */
package ru.renlero.flex.common.domain.model

data class PostingInfo(
    val rezonId: Long,
    val rezonName: String,
    val scanIt: String,
    val pictures: List<Picture>
)
