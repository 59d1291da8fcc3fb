package tokens

/** The push token and the external token, saved and read together. */
data class TokenPair(
    val pushToken: String,
    val externalToken: String,
)
