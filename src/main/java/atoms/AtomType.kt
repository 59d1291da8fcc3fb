package atoms

/** Kind of a server-driven UI atom. */
enum class AtomType { BUTTON, RESIZABLE_SMALL_BUTTON, TEXT, IMAGE_FIXED, CHECKBOX_TITLE_SUBTITLE_CELL, ICON_TITLE_SUBTITLE_CELL }
