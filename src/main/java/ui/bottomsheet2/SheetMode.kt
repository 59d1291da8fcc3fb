package ui.bottomsheet2

/** How tall a sheet opens. */
enum class SheetMode { EXPANDED, HALF_SCREEN, HUG_CONTENT }
