package ui.bottomsheet2

/** How tall the sheet opens. */
enum class SheetMode { EXPANDED, HALF_SCREEN, HUG_CONTENT }
