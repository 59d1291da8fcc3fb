package app.auth

/** The signed-in session that the session cookies carry. */
data class AuthSession(val userId: Long, val accessToken: String, val refreshToken: String)
