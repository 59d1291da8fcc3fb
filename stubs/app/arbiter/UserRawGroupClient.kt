package app.arbiter

import android.content.Context
import com.vk.push.common.AppInfo
import com.vk.push.common.Logger
import ru.rustore.sdk.pushclient.RuStorePushClient

/**
 * Stand-in for the VK push client's IPC client (not served here): asks the push host apps for
 * this app's token. No host app runs beside the app here; the stand-in RuStore client's token is
 * the answer once the app has started it.
 */
class UserRawGroupClient(
    private val context: Context,
    private val hosts: List<AppInfo>,
    private val logger: Logger,
) {
    suspend fun fetchToken(): Result<String> {
        val token = RuStorePushClient.token
        return if (token != null && hosts.isNotEmpty()) Result.success(token)
        else Result.failure(IllegalStateException("No push host answered for ${hosts.map { it.packageName }}"))
    }
}
