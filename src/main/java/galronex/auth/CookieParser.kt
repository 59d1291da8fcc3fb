package galronex.auth

import okhttp3.Cookie
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl

/**
 * The domain must be a full http or https URL, because toHttpUrl throws IllegalArgumentException
 * at construction otherwise.
 */
class CookieParser(authorizationCookiesDomain: String) {

    val secureCookieNames: ArrayList<String> = setOf(
        "__Secure-access-token",
        "__Secure-refresh-token",
        "__Secure-user-id",
        "__Secure-ab-group"
    )
        .map { it.lowercase() }
        .toCollection(ArrayList<String>())

    val cookieUrl: HttpUrl = authorizationCookiesDomain.toHttpUrl()

    fun parseAccountCookies(accountCookies: String): ArrayList<Cookie> {
        // Pieces that Cookie.parse rejects are dropped, so an empty string gives an empty list. A
        // piece without a domain attribute takes its host from the cookie URL.
        return accountCookies.split("<>").mapNotNull { cookieString ->
            Cookie.parse(cookieUrl, cookieString)
        }.toCollection(ArrayList<Cookie>())
    }

    companion object {
        /**
         * Разбивает строку кук WebView на отдельные куки
         */
        fun parseCookieHeader(webViewCookies: String): ArrayList<String> {
            // The header separates pairs with "; ", so "a=1; b=2" gives ["a=1", "b=2"]. An empty
            // string gives one empty element.
            return webViewCookies.split(";")
                .map { it.trim() }
                .toCollection(ArrayList())
        }

        /**
         * Собирает куку в единое значение
         */
        fun formatCookie(key: String, value: String): String {
            return "$key=$value"
        }

        /**
         * Находит в коллекции строкового представления куки значение первой строки, начинающейся с искомого ключа
         */
        fun findCookieValueInStrings(key: String, collection: List<String>): String? {
            // The value is everything after the first "=", so "t=a=b" gives "a=b". A string
            // without "=" is returned whole.
            val value = collection
                .firstOrNull { cookieString -> cookieString.startsWith(key) }
                ?.substringAfter("=")
            return value
        }

        fun parseUserId(cookies: ArrayList<Cookie>): Long? {
            // The result is null when the cookie is missing or its value is not a decimal Long.
            return findCookieValue("__Secure-user-id", cookies)?.toLongOrNull()
        }

        /** When the access token cookie expires (ms since the epoch), or null without one. */
        fun findExpirationTime(cookies: ArrayList<Cookie>): Long? =
            cookies.firstOrNull { it.name.equals("__Secure-access-token", ignoreCase = true) }?.expiresAt

        fun findCookieValue(
            name: String,
            cookies: ArrayList<Cookie>
        ): String? {
            // The name match ignores case, and the first match wins when a name repeats.
            return cookies.firstOrNull { it.name.equals(name, ignoreCase = true) }?.value
        }

        /**
         * Дописывает домен к каждой куке для сохранения в CookieManager
         */
        fun addDomainToCookies(domain: String, cookies: List<String>): ArrayList<String> {
            // The leading dot covers subdomains. "a=1" with domain "d" gives "a=1;domain=.d".
            return cookies.map { cookie ->
                "$cookie;domain=.$domain"
            }.toCollection(ArrayList())
        }
    }
}
