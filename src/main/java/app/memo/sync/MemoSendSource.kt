/*
 * Creates the SendMemoRequest for MemoRepositoryImpl lazily, once per subscription.
 */
package app.memo.sync

import io.reactivex.SingleOnSubscribe
import ru.renlero.flex.memo.data.model.request.SendMemoRequest

internal class MemoSendSource(
    private val taskId: Long,
    private val text: String
) : SingleOnSubscribe<SendMemoRequest> {

    override fun subscribe(emitter: io.reactivex.SingleEmitter<SendMemoRequest>) {
        // Leading and trailing whitespace is dropped, so " note " is sent and saved as "note";
        // blank text becomes an empty string.
        val bodyText = text.trim()

        emitter.onSuccess(
            SendMemoRequest(
                taskId = taskId,
                text = bodyText
            )
        )
    }
}
