package identifier

/** The app's install identifier, when the host gives one (a system property). */
object AppIdentifier {
    const val key = "app.install.id"

    fun resolve(key: String): String? = System.getProperty(key)
}
