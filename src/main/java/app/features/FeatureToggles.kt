package app.features

/** The sign-in module's feature switch: the new fast-entry flow; off unless the host turns it on. */
object FeatureToggles {
    @Volatile
    var enabled: Boolean = false

    fun isEnabled(): Boolean = enabled

    /** The code screen's "new code" button in the primary style (and focused when shown). */
    @Volatile
    var newOtpButton: Boolean = false

    fun isNewOtpButtonEnabled(): Boolean = newOtpButton

    /** The 2024 design system's sheets (not cancellable by default). */
    @Volatile
    var useDesignSystem2024: Boolean = false
}
