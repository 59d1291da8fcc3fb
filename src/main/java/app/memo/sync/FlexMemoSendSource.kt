/*
 * Emits the request that FlexMemoRepository handles, built afresh each time the Single is
 * subscribed.
 */
package app.memo.sync

import io.reactivex.SingleOnSubscribe
import ru.renlero.flex.memo.data.model.request.SendMemoRequest

internal class FlexMemoSendSource(
    private val taskId: Long,
    private val text: String
) : SingleOnSubscribe<SendMemoRequest> {

    override fun subscribe(emitter: io.reactivex.SingleEmitter<SendMemoRequest>) {
        // Trimming turns "  hi " into "hi"; whitespace-only text becomes an empty string and is
        // still emitted.
        val bodyText = text.trim()

        emitter.onSuccess(
            SendMemoRequest(
                taskId = taskId,
                text = bodyText
            )
        )
    }
}
