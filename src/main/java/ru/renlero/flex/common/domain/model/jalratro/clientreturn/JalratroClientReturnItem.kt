/*
 * Item record for a client return task, carrying the owning taskId, its EAN list and a dataMatrix
 * string alongside the BaseItem fields.
 */
package ru.renlero.flex.common.domain.model.jalratro.clientreturn

import ru.renlero.flex.common.domain.model.BaseItem
import ru.renlero.flex.common.domain.model.Picture

/**
 * As a data class with localIsSelected in its constructor, toggling selection changes equals and
 * hashCode results.
 */
data class JalratroClientReturnItem(
    override val uuid: String,
    override val name: String,
    override val rezonId: Long,
    override val itemId: Long,
    override val picture: Picture,
    override var localIsSelected: Boolean,
    val taskId: Long,
    val eans: List<String>,
    val dataMatrix: String
) : BaseItem
