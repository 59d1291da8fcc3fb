package galronex.auth

/**
 * The cookies that the sign-in service needs on every request of this client (the anonymous
 * session): kept as the Set-Cookie headers that put them, so that they can be stored again after
 * the cookies are cleared.
 */
class RemoteCookieSync(
    val endpoint: String,
    val clientId: String,
    val host: String,
    val cookieParser: CookieParser,
) {
    var headers: Map<String, List<String>>? = null

    /** The Set-Cookie values of [headers]. */
    val cookies: List<String>
        get() = headers.orEmpty().filterKeys { it.equals("Set-Cookie", ignoreCase = true) }.values.flatten()
}
