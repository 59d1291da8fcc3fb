package pushclient

import ru.rustore.sdk.pushclient.RuStorePushClient

/**
 * Stand-in for a piece of the RuStore push client (not served here): whether the app has started
 * the client.
 */
object PushClientState {
    val isInitialized: Boolean get() = RuStorePushClient.projectId != null
}
