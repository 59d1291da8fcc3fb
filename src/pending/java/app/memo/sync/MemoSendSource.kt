package app.memo.sync

import id.a0_2
import ru.renlero.flex.memo.data.model.request.SendMemoRequest

internal class MemoSendSource(
    private val taskId: Long,
    private val text: String
) : a0_2<SendMemoRequest> {

    /**
     * Emits one request. Surrounding whitespace is trimmed, so blank text goes out as empty.
     */
    override fun a(emitter: yd.b_2.a_2<SendMemoRequest>) {
        val bodyText = text.trim()

        emitter.a(
            SendMemoRequest(
                taskId = taskId,
                text = bodyText
            )
        )
    }
}
