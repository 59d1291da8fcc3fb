package galronex.auth

/** The sign-in module's own cookie store, as the cookie syncer names it. */
typealias AuthCookieManager = GalroNexCookieManager

/** The cookie syncer, as the session classes name it. */
typealias GalroNexCookieSync = AuthCookieSync

/** The account cookie store, as the session classes name it. */
typealias GalroNexAccountStore = AccountCookieStore

/** The sign-in module's settings, as the request classes name them. */
typealias GalroNexConfig = config.AuthConfig
