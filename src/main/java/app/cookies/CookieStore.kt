package app.cookies

import android.webkit.CookieManager
import galronex.auth.AuthCookieSync
import okhttp3.CookieJar

/** Where the sign-in module keeps its cookies: the syncing store, the WebView store and OkHttp's view of them. */
interface CookieStore {
    fun cookieSync(): AuthCookieSync
    fun cookieManager(): CookieManager?
    fun cookieJar(): CookieJar
}
