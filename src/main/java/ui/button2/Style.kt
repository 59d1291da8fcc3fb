package ui.button2

/** Colour style of a server-driven button. */
enum class Style { ACTION_PRIMARY, ACTION_SECONDARY }
