package app.ui.ratio

/** Corner rounding of an image atom. */
enum class CornerRadius { NO_RADIUS }
