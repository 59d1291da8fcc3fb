/*
 * Keeps one environment's auth cookies in the Android AccountManager, as user data on an account
 * found by its type and by a name chosen from the configured environment. findAccount must supply
 * the account that saveCookies writes to. Cookies are stored as one string joined with "<>", the
 * separator CookieParser.parseAccountCookies splits on to read them back.
 */
package galronex.auth

import android.accounts.Account
import android.accounts.AccountManager
import android.app.Application
import config.AuthConfig
import app.logging3.Logger
import okhttp3.Cookie

/**
 * Класс, отвечающий за хранение куков в AccountManager. Для хранения куков существует собственный AccountType.
 */
class AccountCookieStore(
    application: Application,
    galroNexConfig: AuthConfig,
    val cookieParser: CookieParser
) {
    /**
     * The label depends only on the environment, and it is both the account name findAccount
     * matches and the value accountName returns.
     */
    private val appLabel: String = when (galroNexConfig.environment) {
        AuthConfig.Environment.STAGE -> "OZON ID Stage"
        AuthConfig.Environment.RELEASE -> "OZON ID"
    }

    val accountManager: AccountManager = AccountManager.get(application)

    /** The name of this environment's account, under which its cookies are kept. */
    val accountName: String get() = appLabel

    fun findAccount(): Account? {
        return try {
            // Takes the first account of this type whose name equals the label, or null if there
            // is none.
            accountManager.getAccountsByType("ru.renlero.id.authorized.account").firstOrNull { it.name == appLabel }
        } catch (e: SecurityException) {
            // A missing account permission is logged and treated like a missing account.
            Logger.logErrorThrowable(e)
            null
        }
    }

    fun saveCookies(
        account: Account,
        appName: String,
        appPackage: String,
        cookies: ArrayList<Cookie>,
    ) {
        // Each Cookie is written with its attributes, so expiry and flags survive the round trip
        // through parseAccountCookies.
        val accountCookies = cookies.joinToString("<>", transform = Cookie::toString)
        // Each call replaces the earlier value for the same key on this account.
        accountManager.setUserData(account, "ru.renlero.id.account.cookies", accountCookies)
        accountManager.setUserData(account, "ru.renlero.id.account.cookie.source.app.name", appName)
        accountManager.setUserData(account, "ru.renlero.id.account.cookie.source.app.package", appPackage)

        // сбрасываем обновлённые токены для этого приложения
        accountManager.setUserData(account, "ru.renlero.id.account.cookies.updated.tokens.cookie:$appName", null)
    }
}
