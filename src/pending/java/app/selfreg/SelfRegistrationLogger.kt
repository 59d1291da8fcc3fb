package app.selfreg

import app.logging2.LogRouter
import okhttp3.logging.HttpLoggingInterceptor

internal class SelfRegistrationLogger(private val logRouter: LogRouter.Companion) : HttpLoggingInterceptor.Logger {

    /**
     * Each OkHttp log line goes to LogRouter at info level.
     */
    override fun log(message: String) {
        logRouter.i(message)
    }
}
