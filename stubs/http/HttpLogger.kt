package http

import com.vk.push.common.Logger
import okhttp3.logging.HttpLoggingInterceptor

/**
 * Stand-in for a piece of the VK push client's core (not served here): HTTP log lines go to the
 * client's log.
 */
class HttpLogger(private val logger: Logger) : HttpLoggingInterceptor.Logger {
    override fun log(message: String) = logger.info(message)
}
