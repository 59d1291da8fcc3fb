package pushstate

import ru.renlero.push.sdk.OzonPush

/**
 * The push SDK instance that PushInitializer started, for the session hooks (login, logout).
 */
object PushHolder {
    lateinit var ozonPush: OzonPush
}
