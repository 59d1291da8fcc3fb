package config

import java.net.CookieHandler

/**
 * Settings of the sign-in module: which environment and sign-in service it talks to and which app
 * it signs in, with the values of the headers sent on each request. [endpoint] is the service's
 * base URL, ending with "/".
 */
class AuthConfig(
    val environment: Environment,
    val appSource: AppSource,
    val endpoint: Endpoint,
    val clientId: String,
    val cookieHandler: CookieHandler? = null,
    val syncInterval: Long = 1000L,
    val userAgent: String = "",
    val appVersion: String = "",
    val meshVersion: String? = null,
    val abVariants: String? = null,
    val internalHeadersToken: String? = null,
    val shouldSkipLifecycleCallbacks: Boolean = false,
) {
    /** The app, as the request headers name it. */
    val app: AppSource get() = appSource

    /** The domain the session cookies are kept for, as a full URL. */
    val host: Lazy<String> = lazy { endpoint.url }

    enum class Environment { STAGE, RELEASE }

    /** The app the session cookies come from; [name] is stored beside them in the shared account. */
    class AppSource(val name: String)

    class Endpoint(val url: String) {
        val value: String get() = url
        val baseUrl: String get() = url
    }
}
