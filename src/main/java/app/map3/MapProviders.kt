package app.map3

/** The map providers by type; initialized once all of them are. */
object MapProviders {

    val providers: Map<NortaNexType, MapProvider> by lazy {
        listOf(MapProvider.GoogleProvider, MapProvider.YandexProvider, MapProvider.LibreProvider)
            .associateBy { it.type }
    }

    val initialized: Boolean
        get() = providers.values.all { it.initialized }
}
