package app.arbiter

import android.content.Context
import com.vk.push.common.Logger

/**
 * Stand-in for a piece of the VK push client's core (not served here): what the client's IPC
 * connections to the push host apps are made with.
 */
class ArbiterIPCClientFactory(val context: Context, val logger: Logger)
