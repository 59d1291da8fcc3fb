package client

import com.vk.push.common.task.Task
import completion.ResultHolder
import results.TaskResult
import ru.rustore.sdk.pushclient.RuStorePushClient

/**
 * Stand-in for the RuStore push client's SDK entry (not served here): present once the app started
 * the client; push is then available on this device.
 */
class ClientSdk private constructor() {

    fun checkPushAvailability(): Task<TaskResult> = ResultHolder<TaskResult>().apply { setResult(TaskResult.Success) }

    companion object {
        val instance: ClientSdk? get() = if (RuStorePushClient.projectId != null) client else null

        private val client = ClientSdk()

        fun getClient(): ClientSdk = checkNotNull(instance) { "Client SDK is not initialized" }
    }
}
