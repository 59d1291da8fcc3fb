/*
 * Holds a user's numeric id together with its access and refresh tokens.
 */
package app.auth

data class UserData(
        val userId: Long,
        val accessToken: String,
        val refreshToken: String,
)
