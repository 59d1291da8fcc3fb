package cookiejar

import java.net.CookieHandler
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl

/** OkHttp's cookie jar over the sign-in module's [CookieHandler], so that HTTP calls share the session cookies. */
class CookieLayer(private val cookieHandler: CookieHandler) : CookieJar {

    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
        cookieHandler.put(url.toUri(), mapOf("Set-Cookie" to cookies.map(Cookie::toString)))
    }

    override fun loadForRequest(url: HttpUrl): List<Cookie> {
        val headers = cookieHandler.get(url.toUri(), emptyMap())
        return headers.filterKeys { it.equals("Cookie", ignoreCase = true) }.values.flatten()
            .flatMap { it.split(";") }
            .mapNotNull { Cookie.parse(url, it.trim()) }
    }
}
