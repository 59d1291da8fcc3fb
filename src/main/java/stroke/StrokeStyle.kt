package stroke

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/** A line of the design system: its colour, its step and its width. */
class StrokeStyle(val color: Color, val step: Int, val width: Dp)
