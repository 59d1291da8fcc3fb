package datasource

/** The session cookies that this device keeps, as the logout classes name them: the sign-in module's cookie syncer. */
typealias LocalCookieDataSource = galronex.auth.AuthCookieSync
