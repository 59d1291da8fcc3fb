package ru.renlero.flex.common.domain.model.clientreturn

import ru.renlero.flex.common.domain.model.BaseItem
import ru.renlero.flex.common.domain.model.ItemState
import ru.renlero.flex.common.domain.model.Picture
import ru.renlero.flex.common.domain.model.reason.RejectReason

/**
 * Товар клиентского возврата.
 */
data class ClientReturnItem(
    override val uuid: String,
    override val name: String,
    override val rezonId: Long,
    override val itemId: Long,
    override val picture: Picture,
    override val localIsSelected: Boolean,
    val taskId: Long,
    val eans: List<String>,
    val state: ItemState,
    val localRejectReason: RejectReason
) : BaseItem
