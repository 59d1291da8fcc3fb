package push

import android.net.Uri
import push.message.getLinkOrEmpty
import ru.renlero.push.sdk.PushProcessor
import ru.renlero.push.sdk.pushservice.RemoteMessage
import timber.log.Timber
import extensions.tagOf
import app.delivery3.PostingApi

class TaskPushProcessor(
    private val tasksNotificationRepository: PostingApi,
) : PushProcessor {

    /**
     * Only messages whose "comm_id" parses to 1054 are intercepted; a missing or non-numeric value
     * gives false.
     */
    override fun shouldInterceptMessage(message: RemoteMessage): Boolean {
        return message.data[COMMON_ID_KEY]
            ?.toIntOrNull()
            ?.let { it == VALID_TASKS_PUSH_ID }
            ?: false
    }

    override fun interceptMessage(message: RemoteMessage): Boolean {
        val uri = Uri.parse(message.getLinkOrEmpty())
        val taskId = uri.getQueryParameter(ID_KEY)?.toLongOrNull()
        val messageId = message.messageId
        // The task id comes from the "id" query parameter of the push link. If it or the message
        // id is absent, the exception is only built and passed to Timber, never thrown.
        if (taskId != null && messageId != null) {
            tasksNotificationRepository.updateStatus(
                taskId,
                messageId,
            )
        } else {
            IllegalArgumentException("Missing push arguments: taskId = $taskId, messageId= $messageId")
                .also {
                    Timber.tag(tagOf(this))
                    Timber.w(it)
                }
        }
        // Returns false on both branches, including after a successful status update.
        return false
    }

    private companion object {
        const val ID_KEY = "id"
        const val COMMON_ID_KEY = "comm_id"
        const val VALID_TASKS_PUSH_ID = 1054
    }
}
