package ui.button2

/** The style of a server-driven button: the button types that ButtonStyles maps to style resources. */
typealias Style = ButtonType
