/*
 * Identifies a posting by id, optionally with a reason and rejected items.
 */
package ru.renlero.flex.taskcomplete.data.model.request

data class Posting(
    val id: Long,
    val reasonId: Long? = null,
    val reasonName: String? = null,
    val rejectedItems: List<RejectedItem>? = null
)
