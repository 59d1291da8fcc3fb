/*
 * Request body that carries a task id and memo text.
 */
package ru.renlero.flex.memo.data.model.request

import ru.renlero.flex.common.data.model.request.DoneRequest

data class SendMemoRequest(
    val taskId: Long,
    val text: String
) : DoneRequest
