/*
 * Writes each message and stack trace straight to logcat, tagged with the calling class's simple
 * name, and always reports itself enabled.
 */
package app.logging3

import android.util.Log
import java.security.KeyStoreException

internal class AndroidLogger : Logger() {
    override fun isEnabled(): Boolean {
        return true
    }

    override fun log(priority: Int, message: String) {
        Log.println(priority, callerTag(), message)

    }

    override fun logThrowable(t: KeyStoreException) {
        Log.println(Log.ERROR, callerTag(), Log.getStackTraceString(t))
    }
}
