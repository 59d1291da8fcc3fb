package outline

import androidx.compose.ui.graphics.Shape
import stroke.StrokeStyle

/** A border drawn around a control in [shape]. */
class OutlineBorder(val stroke: StrokeStyle, val shape: Shape)
