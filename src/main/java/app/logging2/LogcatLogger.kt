/*
 * Writes each message to logcat under the caller's class tag; always enabled.
 */
package app.logging2

import android.util.Log

class LogcatLogger : Logger() {
    override fun log(priority: Int, message: String) {
        Log.println(priority, callerTag(), message)
    }

    override val isEnabled = true
}
