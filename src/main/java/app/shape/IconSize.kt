package app.shape

/** Size steps of an icon in a design-system add-on. */
enum class IconSize { SIZE_400, SIZE_500, SIZE_600 }
