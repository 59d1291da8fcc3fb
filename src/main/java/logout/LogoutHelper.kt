package logout

import android.app.Activity
import app.auth.AppModules
import logoutresult.LogoutResult

/** Signs the courier out through the sign-out screen; the result comes back to the callback. */
object LogoutHelper {
    fun logout(activity: Activity, resultCallback: (LogoutResult) -> Unit) = AppModules.startLogout(activity, resultCallback)
}
