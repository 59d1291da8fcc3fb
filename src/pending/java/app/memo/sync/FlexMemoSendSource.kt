package app.memo.sync

import id.a0_2
import ru.renlero.flex.memo.data.model.request.SendMemoRequest

internal class FlexMemoSendSource(
    private val taskId: Long,
    private val text: String
) : a0_2<SendMemoRequest> {

    /**
     * Emits one request per subscription. Whitespace is trimmed first, so blank text is saved as
     * an empty memo.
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
