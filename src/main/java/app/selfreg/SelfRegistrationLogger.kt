/*
 * Forwards each OkHttp logging line to the app's log router at info level.
 */
package app.selfreg

import app.logging2.Logger.LogRouter
import okhttp3.logging.HttpLoggingInterceptor

internal class SelfRegistrationLogger(private val logRouter: LogRouter) : HttpLoggingInterceptor.Logger {

    override fun log(message: String) {
        logRouter.i(message)
    }
}
