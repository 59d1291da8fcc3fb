package app.theme

import designsystem.ThemeTokens

/** The two accent tones that the shared ComponentStyles lays into its background, gradient and tint. */
object ColorTokens {
    @JvmField val Primary: Long = ThemeTokens.Color5
    @JvmField val Secondary: Long = ThemeTokens.Color12
}
