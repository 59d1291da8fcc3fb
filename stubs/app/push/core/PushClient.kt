package app.push.core

import com.vk.push.common.task.Task
import completion.ResultHolder
import ru.rustore.sdk.pushclient.RuStorePushClient

/**
 * Stand-in for the RuStore push client's core (not served here): hands out the token that the
 * stand-in client issued when the app started it.
 */
class PushClient private constructor() {

    fun getToken(): Task<String> = ResultHolder<String>().apply {
        val token = RuStorePushClient.token
        if (token != null) setResult(token) else setException(IllegalStateException("RuStorePushClient is not initialized"))
    }

    companion object {
        val instance: PushClient = PushClient()

        val initialized: Boolean get() = RuStorePushClient.projectId != null
    }
}
