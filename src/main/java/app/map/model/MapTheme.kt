package app.map.model

/** Day or night map style. */
enum class MapTheme { LIGHT, DARK }
