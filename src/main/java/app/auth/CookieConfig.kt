package app.auth

/** The sign-in module's settings, as the session classes name them. */
typealias CookieConfig = config.AuthConfig
