package lifecycle

import android.content.Context
import app.push.storage.PushTokenRepository
import com.vk.push.common.Logger

/**
 * Stand-in for the VK push client's core (not served here): the app's process lifecycle as the
 * client sees it, and the starter that follows it with the token store and log.
 */
class ApplicationLifecycle(val context: Context, val logger: Logger)

class LifecycleStarter(
    val lifecycle: ApplicationLifecycle,
    val repository: PushTokenRepository,
    val logger: Logger,
)
