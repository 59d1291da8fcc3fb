package app.map.model

/** The corner where the map provider's logo is drawn. */
enum class LogoPosition { LEFT_TOP, RIGHT_TOP, LEFT_BOTTOM, RIGHT_BOTTOM }
