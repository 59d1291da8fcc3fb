package logoutresult

import ru.renlero.id.jalsano.data.models.AuthTokenDTO

/** How the logout screen ended: [Done] with the anonymous session's token (null if none came), or [Idle] when it closed without logging out. */
sealed class LogoutResult {
    object Idle : LogoutResult()
    class Done(val token: AuthTokenDTO?) : LogoutResult()
}
