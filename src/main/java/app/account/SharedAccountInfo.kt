package app.account

/** The shared account's session, as the cross-app sign-in reads it from the account's cookies. */
data class SharedAccountInfo(
    val expirationTime: Long,
    val cookieSourceAppName: String,
    val cookieSourceAppPackage: String?,
    val accessToken: String,
    val refreshToken: String,
)
