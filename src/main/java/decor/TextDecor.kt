package decor

import outline.OutlineBorder
import stroke.StrokeStyle

/** How a text is set off: a line under it and an outline around it. */
class TextDecor(val stroke: StrokeStyle, val outline: OutlineBorder)
