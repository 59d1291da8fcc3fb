package app.map.provider

/** The tile servers the map SDK can be started for, with the access token each needs (none for MapLibre's). */
enum class MapImplementation(val accessToken: String?) {
    MapLibre(null)
}
