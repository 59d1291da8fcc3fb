package app.features

/** The sign-in module's feature switch: the new fast-entry flow; off unless the host turns it on. */
object FeatureToggles {
    @Volatile
    var enabled: Boolean = false

    fun isEnabled(): Boolean = enabled
}
