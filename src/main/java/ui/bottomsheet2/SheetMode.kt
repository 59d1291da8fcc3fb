package ui.bottomsheet2

/** How tall a sheet opens. */
/** FULLSCREEN opens at the screen's height and skips the collapsed state. */
enum class SheetMode { EXPANDED, HALF_SCREEN, HUG_CONTENT, FULLSCREEN }
